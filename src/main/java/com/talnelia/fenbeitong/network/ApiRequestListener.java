package com.talnelia.fenbeitong.network;

/**
 * Result of one request made through ApiRequestFactory. onFinish runs after either outcome.
 */
public interface ApiRequestListener<T> {

    void onSuccess(T response);

    /**
     * @param code    server code, or a negative local code (see ApiCallBack)
     * @param message text to show
     * @param data    the response's data as JSON, or null
     */
    void onFailure(long code, String message, String data);

    void onFinish();
}
