package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Wrong questions of one listening type: empty, its content is not in this source.
 */
public class ListeningTypePracticeDetailsActivity extends Activity {
}
