/*
 * An immutable copy of one tpo_question row; TPODAO passes the columns in table order, id
 * excluded.
 */
package com.solnovel.app.model;

/**
 * A TPO question row: pid is the id of its part, detail its JSON.
 */
public class TPQuestion {
    /**
     * Pass pid to TPODAO.getTPPassageByPid to get the part's audio.
     */
    private final int pid;
    private final int tpoNum;
    private final String moudle;
    private final int partNum;
    private final int questionNum;
    /**
     * Text here, while qType is an integer, matching the two separate columns.
     */
    private final String type;
    private final int qType;
    /**
     * Pass detail to ListeningJsonUtil.parserJson to get the intro and question audio names.
     */
    private final String detail;

    public TPQuestion(int pid, int tpoNum, String moudle, int partNum, int questionNum, String type,
                      int qType, String detail) {
        this.pid = pid;
        this.tpoNum = tpoNum;
        this.moudle = moudle;
        this.partNum = partNum;
        this.questionNum = questionNum;
        this.type = type;
        this.qType = qType;
        this.detail = detail;
    }

    public int getPid() {
        return pid;
    }

    public int getTpoNum() {
        return tpoNum;
    }

    public String getMoudle() {
        return moudle;
    }

    public int getPartNum() {
        return partNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getType() {
        return type;
    }

    public int getqType() {
        return qType;
    }

    public String getDetail() {
        return detail;
    }
}
