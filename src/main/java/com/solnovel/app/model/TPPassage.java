/*
 * Wraps one ListeningTopic fixed at construction; TPODAO builds it from a tpo_part row.
 */
package com.solnovel.app.model;

/**
 * The passage of a TPO part.
 */
public class TPPassage {
    private final ListeningTopic listeningTopic;

    public TPPassage(ListeningTopic listeningTopic) {
        this.listeningTopic = listeningTopic;
    }

    public ListeningTopic getListeningTopic() {
        return listeningTopic;
    }
}
