/*
 * Carries a numeric error code, with response data as the cause's message.
 */
package com.talnelia.fenbeitong.api;

public class ApiException extends Throwable {
    private long code;

    public ApiException(long code, String message,String data) {
        super(message, new Throwable(data));
        this.code = code;
    }
}
