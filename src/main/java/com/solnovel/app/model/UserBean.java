/*
 * A mutable holder for the user's name and exam date; PersonalDataActivity sets the date as
 * entered and trimmed.
 */
package com.solnovel.app.model;

public class UserBean {
    private String userName;
    private String examTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }
}
