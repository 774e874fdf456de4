/*
 * Unchecked exception for bad parameters. OnWClickListener catches it during a click and shows its
 * message as a toast; its constructors only forward to RuntimeException.
 */
package com.midato.zhenguan.common.execeptions;

public class ParamException extends RuntimeException {
    public ParamException() {
    }

    public ParamException(String message) {
        super(message);
    }

    public ParamException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParamException(Throwable cause) {
        super(cause);
    }

    protected ParamException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
