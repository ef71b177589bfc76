package com.solnovel.app.ui;

import android.app.Activity;

/**
 * New-word book: empty, its content is not in this source.
 */
public class NewWordsActivity extends Activity {
}
