package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Extracted study data: empty, its content is not in this source.
 */
public class ExtractDataActivity extends Activity {
}
