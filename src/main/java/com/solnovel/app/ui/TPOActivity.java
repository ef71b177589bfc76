package com.solnovel.app.ui;

import android.app.Activity;

/**
 * TPO practice: empty, its content is not in this source.
 */
public class TPOActivity extends Activity {
}
