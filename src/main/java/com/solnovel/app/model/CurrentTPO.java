/*
 * Holds one shared instance whose public module, part number and question map any code can read
 * and overwrite directly.
 */
package com.solnovel.app.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The TPO test being taken, shared with the test screen.
 */
public class CurrentTPO {
    private static final CurrentTPO instance = new CurrentTPO();
    public String currentMoudle;
    public int currentPartNum;
    /** Questions of the current test, by module. */
    public Map<String, List<Question>> tempQuestionMap = new HashMap<>();

    public static CurrentTPO getInstance() {
        return instance;
    }
}
