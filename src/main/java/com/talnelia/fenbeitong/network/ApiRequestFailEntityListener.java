package com.talnelia.fenbeitong.network;

/**
 * Receives the data of a failed response parsed into the request's data class (null if it can't be).
 */
public interface ApiRequestFailEntityListener<T> {

    void getFailEntity(T failEntity);
}
