/*
 * A mutable, Serializable question record filled through setters; only the question type and topic
 * can be read back.
 */
package com.solnovel.app.model;

import java.io.Serializable;

/**
 * A question of a test, with the topic (passage) it belongs to.
 */
public class Question implements Serializable {
    private String questionType;
    /**
     * A String here, unlike the int qType of TPQuestion and user_record.
     */
    private String qType;
    private int qNum;
    private int seqNum;
    /**
     * Typed as Serializable so any serializable passage object, such as a ListeningTopic, can be
     * stored and the whole question still serialized.
     */
    private Serializable topic;
    private int partNum;
    private int tpoNum;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    public void setqNum(int qNum) {
        this.qNum = qNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public Serializable getTopic() {
        return topic;
    }

    public void setTopic(Serializable topic) {
        this.topic = topic;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public void setTpoNum(int tpoNum) {
        this.tpoNum = tpoNum;
    }
}
