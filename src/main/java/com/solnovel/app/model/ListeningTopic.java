/*
 * Pairs a fixed audio name with a script set later; being Serializable lets it serve as a
 * Question's topic.
 */
package com.solnovel.app.model;

import java.io.Serializable;

/**
 * A listening passage: its audio and its script.
 */
public class ListeningTopic implements Serializable {
    private final String partMp3;
    /**
     * Not final because TPODAO creates the topic without a script.
     */
    private String partScript;

    public ListeningTopic(String partMp3) {
        this.partMp3 = partMp3;
    }

    public String getPartMp3() {
        return partMp3;
    }

    public String getPartScript() {
        return partScript;
    }

    public void setPartScript(String partScript) {
        this.partScript = partScript;
    }
}
