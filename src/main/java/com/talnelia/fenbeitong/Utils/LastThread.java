package com.talnelia.fenbeitong.Utils;

/**
 * Runs only the last of a burst of calls: call() waits for the sleep time, and a newer call or
 * cancel() in that time drops the older one. The listener is called with tag 1 on a worker thread.
 */
public class LastThread {

    public interface Listener {
        Object call(int tag, Object param);
    }

    private final Listener listener;
    private long sleep = 300L;
    private long generation;

    public LastThread(Listener listener) {
        this.listener = listener;
    }

    public void setSleep(long sleep) {
        this.sleep = sleep;
    }

    public synchronized void cancel() {
        generation++;
    }

    public void call(final Object param) {
        final long mine;
        synchronized (this) {
            mine = ++generation;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (LastThread.this) {
                    if (mine != generation) {
                        return;
                    }
                }
                if (listener != null) {
                    listener.call(1, param);
                }
            }
        }, "LastThread");
        thread.setDaemon(true);
        thread.start();
    }
}
