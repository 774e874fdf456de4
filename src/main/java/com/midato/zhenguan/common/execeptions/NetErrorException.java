/*
 * Unchecked exception for network failures. Each constructor passes its message, cause and
 * stack-trace flags straight to RuntimeException, and callers need not declare it.
 */
package com.midato.zhenguan.common.execeptions;

public class NetErrorException extends RuntimeException {
    public NetErrorException() {
    }

    public NetErrorException(String message) {
        super(message);
    }

    public NetErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetErrorException(Throwable cause) {
        super(cause);
    }

    protected NetErrorException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
