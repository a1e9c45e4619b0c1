/*
 * Picked user, compared by id only. equals and hashCode both use userId, so sets and list removal
 * treat two beans with the same id as one user whatever their names.
 */
package com.raltatec.crydcb.bean.taskcenter;

import java.io.Serializable;

/**
 * An assigned user (name and id), passed back from the assignee picker in an Intent.
 * Two entries are equal when their user ids are, so a user picked again replaces the old entry.
 */
public class TaskUserBean implements Serializable {

    private String userName;
    private String userId;

    public TaskUserBean(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskUserBean)) return false;
        // With a null id a bean equals nothing but itself, so several id-less entries can sit in
        // one set at the same time.
        return userId != null && userId.equals(((TaskUserBean) o).userId);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to match equals; a null id gives 0.
        return userId == null ? 0 : userId.hashCode();
    }
}
