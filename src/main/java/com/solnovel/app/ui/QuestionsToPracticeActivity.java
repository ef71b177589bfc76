package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Question practice: empty, its content is not in this source.
 */
public class QuestionsToPracticeActivity extends Activity {
}
