/*
 * A mutable bean for one user_audioRecord row; each field mirrors the column of the same name,
 * except the autoincrement id, which it does not carry.
 */
package com.solnovel.app.model;

/**
 * One row of user_audioRecord: a user's spoken answer to a TPO question.
 */
public class RecordDetail {
    private int userId;
    private String userName;
    /**
     * Together with tpoNum and questionNum, this is what deteleRecordDetail uses to select rows.
     */
    private String recordAddress;
    private int recordDuration;
    private int thumbuptimes;
    private int questionNum;
    private int tpoNum;
    /**
     * Matched by the status argument of getRecordDetailListByStatus and getRecordDetailByStatus.
     */
    private int status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRecordAddress() {
        return recordAddress;
    }

    public void setRecordAddress(String recordAddress) {
        this.recordAddress = recordAddress;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public int getThumbuptimes() {
        return thumbuptimes;
    }

    public void setThumbuptimes(int thumbuptimes) {
        this.thumbuptimes = thumbuptimes;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getTpoNum() {
        return tpoNum;
    }

    public void setTpoNum(int tpoNum) {
        this.tpoNum = tpoNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
