/*
 * Holds a part number and a question list created once; callers add to the returned list directly.
 */
package com.solnovel.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of one part of a test.
 */
public class Part {
    private int partNum;
    private final List<Question> questions = new ArrayList<>();

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
