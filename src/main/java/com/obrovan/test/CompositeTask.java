/*
 * A Task that also keeps a set of child tasks. addChild adds to that set and returns this, so
 * calls can be chained. When the task is removed from a group, onRemoved runs the base handling
 * and then removes that group from the child set.
 */
package com.obrovan.test;

public class CompositeTask extends Task {
    private final TaskSet childTasks = new TaskSet();

    public CompositeTask(TaskTracker tracker, String url, TaskCause cause) {
        super(tracker, url, cause);
    }

    @Override // com.obrovan.test.Task
    protected void onRemoved(TaskGroup removedFrom) {
        super.onRemoved(removedFrom);
        this.childTasks.remove(removedFrom);
    }

    @Override // com.obrovan.test.Task
    public CompositeTask clone() {
        return (CompositeTask) super.clone();
    }

    public CompositeTask addChild(Task child) {
        this.childTasks.add(child);
        return this;
    }
}
