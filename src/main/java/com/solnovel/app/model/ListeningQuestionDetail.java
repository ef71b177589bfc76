/*
 * Extends Question with two audio names that ListeningJsonUtil fills from a question's JSON
 * detail; the setters are plain assignments.
 */
package com.solnovel.app.model;

/**
 * A listening question with its own audio: the intro clip and the question clip.
 */
public class ListeningQuestionDetail extends Question {
    private String introMp3;
    private String questionMp3;

    public String getIntroMp3() {
        return introMp3;
    }

    public void setIntroMp3(String introMp3) {
        this.introMp3 = introMp3;
    }

    public String getQuestionMp3() {
        return questionMp3;
    }

    public void setQuestionMp3(String questionMp3) {
        this.questionMp3 = questionMp3;
    }
}
