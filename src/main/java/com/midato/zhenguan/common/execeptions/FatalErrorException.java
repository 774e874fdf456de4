/*
 * Unchecked exception for fatal errors. Each constructor only forwards its arguments to the
 * matching RuntimeException constructor, so callers need not declare it.
 */
package com.midato.zhenguan.common.execeptions;

public class FatalErrorException extends RuntimeException{
    public FatalErrorException() {
    }

    public FatalErrorException(String message) {
        super(message);
    }

    public FatalErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public FatalErrorException(Throwable cause) {
        super(cause);
    }

    protected FatalErrorException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
