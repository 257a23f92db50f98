package com.talnelia.fenbeitong.network;

/**
 * Told when a successful response carries no data.
 */
public interface ApiRequestDataNullListener {

    void dataNull();
}
