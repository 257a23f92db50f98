/*
 * Contract for persisting one object of type T, implemented by BaseRepository.
 */
package com.talnelia.fenbeitong.ui.airline.repository;

public interface Saver <T>{
    void save(T obj);
}
