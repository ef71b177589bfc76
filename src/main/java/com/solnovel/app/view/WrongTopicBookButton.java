/*
 * Lays out three TextViews in a clickable horizontal row, the type, the count and the rate, as
 * children 0, 1 and 2, and formats or parses their text through the setters and getQuestionCount.
 */
package com.solnovel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A wrong-book row: question type, count text ("3题", "2篇") and error rate.
 */
public class WrongTopicBookButton extends LinearLayout {
    private TextView tvType, tvCount, tvRate;

    public WrongTopicBookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        tvType = new TextView(context);
        tvCount = new TextView(context);
        tvRate = new TextView(context);
        // Weights 2:1:1 give the type half the row width and the count and the rate a quarter
        // each.
        addView(tvType, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(tvCount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setQuestionType(String type) {
        tvType.setText(type);
    }

    public void setQuestionCount(String count) {
        tvCount.setText(count);
    }

    /**
     * The number at the start of the count text.
     */
    public int getQuestionCount() {
        // All non-digits are stripped, so "3题" yields 3; text without any digit leaves an empty
        // string, and parseInt throws NumberFormatException.
        return Integer.parseInt(tvCount.getText().toString().replaceAll("\\D", ""));
    }

    /**
     * rate is 0 to 100; -1 shows no rate.
     */
    public void setErrorRate(int rate) {
        tvRate.setText(rate == -1 ? "" : "错误率" + rate + "%");
    }
}
