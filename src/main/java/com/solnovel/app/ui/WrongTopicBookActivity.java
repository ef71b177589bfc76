/*
 * Builds a button above an empty container in code and adds the listening wrong-question fragment
 * to that container; the button asks the fragment to practise its wrong questions.
 */
package com.solnovel.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solnovel.app.ui.fragment.ListeningWrongTopicBookframe;

/**
 * The wrong-question book: the listening list and a button that practises the wrong questions.
 */
public class WrongTopicBookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Final so the click listener calls wipeoutWrong on the same instance the transaction
        // adds.
        final ListeningWrongTopicBookframe listeningFrame = new ListeningWrongTopicBookframe();
        Button btn_wipeout = new Button(this);
        btn_wipeout.setText("消灭错题");
        btn_wipeout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listeningFrame.wipeoutWrong();
            }
        });
        FrameLayout container = new FrameLayout(this);
        // The transaction adds the fragment by container id, and this view has no id from a
        // layout, so one is generated.
        container.setId(View.generateViewId());
        layout.addView(btn_wipeout);
        layout.addView(container);
        setContentView(layout);
        getFragmentManager().beginTransaction().add(container.getId(), listeningFrame).commit();
    }
}
