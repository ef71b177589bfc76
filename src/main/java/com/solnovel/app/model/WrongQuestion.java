/*
 * An immutable view of a user_record row built by UserRecordDAO's query, holding only tpo, module,
 * part and status.
 */
package com.solnovel.app.model;

/**
 * A user's wrong-question record; status 0 is still wrong, 1 eliminated.
 */
public class WrongQuestion {
    private final int tponumber;
    private final String moudle;
    /**
     * With tponumber, the pair that getArticleNumber counts once per distinct value.
     */
    private final int partNum;
    private final int status;

    public WrongQuestion(int tponumber, String moudle, int partNum, int status) {
        this.tponumber = tponumber;
        this.moudle = moudle;
        this.partNum = partNum;
        this.status = status;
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

    public int getStatus() {
        return status;
    }
}
