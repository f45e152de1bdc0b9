/*
 * Runs each submitted task on a newly started thread, with no pooling or queue.
 */
package com.myApp.mazala.kuakiroho;

import java.util.concurrent.Executor;

public class ThreadExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
