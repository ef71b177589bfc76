package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Listening test player: empty, its content is not in this source.
 */
public class ListeningTPOActivity extends Activity {
}
