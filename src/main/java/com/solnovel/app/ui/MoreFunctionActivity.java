package com.solnovel.app.ui;

import android.app.Activity;

/**
 * More functions: empty, its content is not in this source.
 */
public class MoreFunctionActivity extends Activity {
}
