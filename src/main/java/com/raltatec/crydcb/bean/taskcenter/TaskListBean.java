/*
 * Read-only task row with getters only: the task's name, the people assigned to it, the creation
 * time and an int status code, plus a nested list that records each executor's receipt state.
 */
package com.raltatec.crydcb.bean.taskcenter;

import java.util.List;

/**
 * One task of the task list. taskstatus: 0 in progress, 1 timed out, 2 terminated,
 * 3 over, 4 binding manuscript, 5 to be finished.
 */
public class TaskListBean {

    private String id;
    private String name;
    private String assignor;
    private String executor;
    /**
     * executorlist records each executor's receipt state, while executor is a separate string;
     * this class does not keep the two in step.
     */
    private List<ExecutorListBean> executorlist;
    private String createtime;
    /**
     * An int code; the class comment lists 0 to 5, and no meaning is given here for any other
     * value.
     */
    private int taskstatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAssignor() {
        return assignor;
    }

    public String getExecutor() {
        return executor;
    }

    public List<ExecutorListBean> getExecutorlist() {
        return executorlist;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getTaskstatus() {
        return taskstatus;
    }

    /**
     * One executor of the task and whether he has received it.
     */
    public static class ExecutorListBean {

        private String name;
        private boolean received;

        public String getName() {
            return name;
        }

        public boolean isReceived() {
            return received;
        }
    }
}
