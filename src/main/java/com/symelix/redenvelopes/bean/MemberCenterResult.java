/*
 * VIP center result: a status, the current and next experience values and grades, and two task
 * lists. The daily and new task lists share the Task type. Each Task holds an experience reward, a
 * finished count and a title. All values are read-only.
 */
package com.symelix.redenvelopes.bean;

import java.util.List;

/**
 * 描述：用户VIP中心返回对象
 */
public class MemberCenterResult {

    private int status;
    private int empiricalValue;
    private int nextEmpiricalValue;
    private String grade;
    private String nextGrade;
    private List<Task> dayTaskList;
    private List<Task> newTaskList;

    public int getStatus() {
        return status;
    }

    public int getEmpiricalValue() {
        return empiricalValue;
    }

    public List<Task> getNewTaskList() {
        return newTaskList;
    }

    public String getGrade() {
        return grade;
    }

    public List<Task> getDayTaskList() {
        return dayTaskList;
    }

    public int getNextEmpiricalValue() {
        return nextEmpiricalValue;
    }

    public String getNextGrade() {
        return nextGrade;
    }

    /**
     * Used by both dayTaskList and newTaskList; its empiricalValue is the task's own value,
     * separate from the outer total.
     */
    public class Task {
        private int empiricalValue;
        private int finish; // 完成任务的数量
        private String title;

        public int getEmpiricalValue() {
            return empiricalValue;
        }

        public int getFinish() {
            return finish;
        }

        public String getTitle() {
            return title;
        }
    }
}
