package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Subject vocabulary: empty, its content is not in this source.
 */
public class SubjectWordActivity extends Activity {
}
