/*
 * Each run submits a new BackgroundTask, built from the host's taskSource and taskTarget, to the
 * host's executor.
 */
package com.obrovan.test;

class ExecuteTaskRunnable implements Runnable{
    final TaskHost taskHost;

    ExecuteTaskRunnable(TaskHost taskHost) {
        this.taskHost = taskHost;
    }

    @Override
    public void run() {
        this.taskHost.executor.execute(new BackgroundTask(this.taskHost.taskSource, this.taskHost.taskTarget));
    }
}
