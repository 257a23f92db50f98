/*
 * Gives typed load and save over a DbUtils database opened with the app context. loadAll returns
 * every stored row of the entity class, or an empty list when the result is null or the query
 * throws. save inserts or updates one object. Database errors are swallowed in both.
 */
package com.talnelia.fenbeitong.ui.airline.repository;

import android.os.SystemClock;

import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.db.DbUtils;
import com.talnelia.fenbeitong.db.exception.DbException;

import java.util.Collections;
import java.util.List;

/**
 * 提供一些基本操作
 */
public class BaseRepository <T> implements Saver<T>{
    private Class<T> entityClass;
    protected DbUtils dbUtils;
    private final static String TAG = BaseRepository.class.getSimpleName();


    public BaseRepository() {
        dbUtils = DbUtils.create(DeviceInfo.getContext());
    }


    /**
     * Only this constructor sets entityClass; the no-argument one leaves it null for loadAll.
     */
    public BaseRepository(Class cls) {
        this();
        this.entityClass = cls;
    }

    public List<T> loadAll() {
        long startTime = SystemClock.uptimeMillis();
        List<T> listObj = Collections.emptyList();
        try {
            listObj = dbUtils.findAll(entityClass);
            // The empty list from Collections is immutable, so callers must copy it before adding
            // to it.
            return listObj != null ? listObj : Collections.<T>emptyList();
        } catch (DbException ex) {
        }
        return listObj;
    }

    @Override
    public void save(T obj) {
        long startTime = SystemClock.uptimeMillis();
        try {
            dbUtils.saveOrUpdate(obj);
        } catch (DbException ex) {
        }
    }
}
