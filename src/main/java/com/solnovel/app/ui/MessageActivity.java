/*
 * Clears the "new_message" preference flag on every creation, so code reading that flag afterwards
 * sees no new messages.
 */
package com.solnovel.app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.solnovel.app.common.PreferenceUtils;

/**
 * The message list. Its content is not in this source; opening it marks the messages as read.
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceUtils.setPrefBoolean(this, "new_message", false);
    }
}
