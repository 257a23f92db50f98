package com.talnelia.fenbeitong.network;

/**
 * Receives the msg of a successful response.
 */
public interface ApiRequestMessageListener {

    void getMessage(String message);
}
