/*
 * Builds a text field and a save button in code; the field starts with the stored test_time
 * preference, or empty if it is absent. Saving trims the text and writes it to both the preference
 * and the shared UserBean, so later reads from either agree, then returns it in the result and
 * closes.
 */
package com.solnovel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solnovel.app.common.Data;
import com.solnovel.app.common.PreferenceUtils;

/**
 * Personal data: the exam date. Saving returns result 101 with "isChangeTitle" and "examTime".
 */
public class PersonalDataActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText et_exam_time = new EditText(this);
        et_exam_time.setHint("考试时间(yyyy-MM-dd)");
        et_exam_time.setText(PreferenceUtils.getPrefString(this, "test_time", ""));
        Button btn_save = new Button(this);
        btn_save.setText("保存");
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is stored as is; StringUtils.dateDiff later gives -1 for text
                // that does not parse.
                String examTime = et_exam_time.getText().toString().trim();
                PreferenceUtils.setPrefString(PersonalDataActivity.this, "test_time", examTime);
                Data.getInstance().getUserBean().setExamTime(examTime);
                Intent data = new Intent();
                data.putExtra("isChangeTitle", true);
                data.putExtra("examTime", examTime);
                // setResult must come before finish for the result to reach the caller.
                setResult(101, data);
                finish();
            }
        });
        layout.addView(et_exam_time);
        layout.addView(btn_save);
        setContentView(layout);
    }
}
