package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Eliminated wrong questions: empty, its content is not in this source.
 */
public class EliminateWrongTopicActivity extends Activity {
}
