package com.talnelia.fenbeitong.Utils;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks on the shared thread pool, so they don't queue behind each other.
 */
public class TaskUtil {

    @SafeVarargs
    public static <P, T extends AsyncTask<P, ?, ?>> T executeAsyncTask(T task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return task;
    }
}
