package com.solnovel.app.ui;

import android.app.Activity;

/**
 * TPO listening list: empty, its content is not in this source.
 */
public class TPOListeningActivity extends Activity {
}
