/*
 * Turns a question's JSON detail string into a ListeningQuestionDetail holding its two audio
 * names.
 */
package com.solnovel.app.common;

import com.solnovel.app.model.ListeningQuestionDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class ListeningJsonUtil {

    /**
     * Reads a listening question's JSON detail: its intro and question audio.
     */
    public ListeningQuestionDetail parserJson(String detail) {
        ListeningQuestionDetail questionDetail = new ListeningQuestionDetail();
        try {
            JSONObject json = new JSONObject(detail);
            // optString gives an empty string for a missing key, so a parsed object never holds
            // null audio names.
            questionDetail.setIntroMp3(json.optString("introMp3"));
            questionDetail.setQuestionMp3(json.optString("questionMp3"));
        } catch (JSONException e) {
            ExceptionUtil.handleException(e, "ListeningJsonUtil##parserJson");
        }
        return questionDetail;
    }
}
