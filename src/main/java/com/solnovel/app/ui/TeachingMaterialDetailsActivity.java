package com.solnovel.app.ui;

import android.app.Activity;

/**
 * Teaching material catalog ("catalog" extra): empty, its content is not in this source.
 */
public class TeachingMaterialDetailsActivity extends Activity {
}
