/*
 * An immutable value that PartDAO builds from a tpo_part row; all four fields are set once in the
 * constructor and only read afterwards.
 */
package com.solnovel.app.model;

/**
 * A part of a TPO module with its main audio file.
 */
public class ListeningPart {
    private final int tponumber;
    private final String moudle;
    private final int partNum;
    private final String mp3;

    public ListeningPart(int tponumber, String moudle, int partNum, String mp3) {
        this.tponumber = tponumber;
        this.moudle = moudle;
        this.partNum = partNum;
        this.mp3 = mp3;
    }

    public int getTponumber() {
        return tponumber;
    }

    public String getMoudle() {
        return moudle;
    }

    public int getPartNum() {
        return partNum;
    }

    public String getMp3() {
        return mp3;
    }
}
