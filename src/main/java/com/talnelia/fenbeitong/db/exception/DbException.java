/*
 * Checked exception for DbUtils failures: reflection, SQL and missing keys. The throwable
 * constructors wrap the cause.
 */
package com.talnelia.fenbeitong.db.exception;

/**
 * A DbUtils operation failed.
 */
public class DbException extends Exception {

    public DbException() {
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
