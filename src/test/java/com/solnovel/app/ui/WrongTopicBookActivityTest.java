/*
 * Seeds the listening tables directly through SQL and checks WrongTopicBookActivity: the
 * eliminated and per-type counts and error rates, the screens and extras each button opens, and
 * the toasts shown when there is nothing to open. The wipeout action, reached through the first
 * child of the content root, is expected to pick the first TPO part whose main audio and relisten
 * clips exist as files under Define.getBaseTpoSpeakFilePath, and to start a test-mode session with
 * that part's wrong questions.
 */
package com.solnovel.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnovel.app.common.Define;
import com.solnovel.app.db.DBTool;
import com.solnovel.app.model.CurrentTPO;
import com.solnovel.app.model.ListeningTopic;
import com.solnovel.piketuofu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WrongTopicBookActivityTest {
    private SQLiteDatabase db;

    /**
     * The tables are emptied before each test because the database is reached through the DBTool
     * singleton, and rows left by another test would change every count.
     */
    @Before
    public void setUp() {
        db = DBTool.getInstance(RuntimeEnvironment.getApplication()).getSqliteDB();
        db.execSQL("delete from user_record");
        db.execSQL("delete from tpo_part");
        db.execSQL("delete from tpo_question");
    }

    /**
     * Adds one listening answer for part 1; judging by the assertions, status 0 marks a question
     * that is still wrong and status 1 one that is already eliminated.
     */
    private void record(int tpo, int question, int qType, int status) {
        db.execSQL("insert into user_record(type,moudle,tponumber,partNum,questionNum,qType,status) values(0,'listening',?,1,?,?,?)",
                new Object[]{tpo, question, qType, status});
    }

    /** Part 1 of TPO n, audio tpoN.mp3, and its questions of the given types, clips qN_M.mp3. */
    private void part(int tpo, String... types) {
        // The part id equals the TPO number, and each question's pid points back to it.
        db.execSQL("insert into tpo_part(id,tponumber,moudle,partNum,mp3) values(?,?,'listening',1,?)", new Object[]{tpo, tpo, "tpo" + tpo + ".mp3"});
        for (int i = 1; i <= types.length; i++) {
            // Questions are numbered from 1, all with qType 3, and their detail JSON names the
            // clip: TPO 2 question 1 gets q2_1.mp3.
            db.execSQL("insert into tpo_question(pid,tpoNum,moudle,partNum,questionNum,type,qType,detail) values(?,?,'listening',1,?,?,3,?)",
                    new Object[]{tpo, tpo, i, types[i - 1], "{\"questionMp3\":\"q" + tpo + "_" + i + ".mp3\"}"});
        }
    }

    private static WrongTopicBookActivity start() {
        return Robolectric.buildActivity(WrongTopicBookActivity.class).setup().get();
    }

    /** Text child of the eliminated button (-1) or of a type button: 1 the count, 2 the rate. */
    private static String text(WrongTopicBookActivity activity, int type, int child) {
        ViewGroup button = activity.findViewById(R.id.wtb_wrongset_practiced);
        if (type >= 0) {
            // Type buttons sit at odd indices of the container, so type 0 is child 1, type 1 child
            // 3 and type 2 child 5.
            button = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_wrongset_container)).getChildAt(type * 2 + 1);
        }
        return ((TextView) button.getChildAt(child)).getText().toString();
    }

    private static Intent opened(WrongTopicBookActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void wipeout(WrongTopicBookActivity activity) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
    }

    @Test
    public void listShowsCountsAndErrorRates() {
        // Type 1 holds the qType 2 records: TPOs 1 and 2 have wrong questions and TPO 3 only an
        // eliminated one, so the button shows 2 passages, and 2 of 3 as 66% with the fraction
        // dropped; the eliminated button counts one question and shows no rate.
        record(1, 1, 2, 0);
        record(1, 2, 2, 0);
        record(2, 1, 2, 0);
        record(3, 1, 2, 1);
        ActivityController<WrongTopicBookActivity> controller = Robolectric.buildActivity(WrongTopicBookActivity.class).setup();
        WrongTopicBookActivity activity = controller.get();
        assertEquals("1题", text(activity, -1, 1));
        assertEquals("", text(activity, -1, 2));
        assertEquals("2篇", text(activity, 1, 1));
        assertEquals("错误率66%", text(activity, 1, 2));
        assertEquals("错误率0%", text(activity, 0, 2));
        record(4, 1, 1, 0);
        // Resuming reloads the counts, so the new qType 1 record shows on type 0.
        controller.pause().resume();
        assertEquals("1篇", text(activity, 0, 1));
    }

    @Test
    public void eliminatedButtonOpensListOnlyWithEliminatedQuestions() {
        start().findViewById(R.id.wtb_wrongset_practiced).performClick();
        assertEquals("没有已消灭的错题!", ShadowToast.getTextOfLatestToast());
        record(1, 1, 1, 1);
        WrongTopicBookActivity activity = start();
        activity.findViewById(R.id.wtb_wrongset_practiced).performClick();
        assertEquals(1, opened(activity, EliminateWrongTopicActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void typeButtonOpensPracticeOnlyWithWrongQuestions() {
        record(1, 1, 3, 0);
        WrongTopicBookActivity activity = start();
        ViewGroup container = activity.findViewById(R.id.ll_wrongset_container);
        container.getChildAt(1).performClick();
        assertEquals("还没有该类型的错题哦!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Type 0 has no qType 3 record and only toasts; type 2 has one and opens the practice
        // screen.
        container.getChildAt(5).performClick();
        Intent intent = opened(activity, ListeningTypePracticeDetailsActivity.class);
        assertEquals(2, intent.getIntExtra("tpoNum", -1));
        assertEquals(36, intent.getIntExtra("Type", 0));
    }

    @Test
    public void wipeoutOpensFirstPartWithAllAudio() throws Exception {
        // TPO 1 lacks the clip of its relisten question 2 and is skipped; TPO 2 has all its audio.
        part(1, "detail", "relisten");
        // TPO 2's wrong questions are 1 and 3, since question 2 is eliminated; only question 1 is
        // a relisten, and its clip q2_1.mp3 exists.
        part(2, "relisten", "detail", "detail");
        db.execSQL("insert into tpo_script(tponumber,partNum,script) values(2,1,'script two')");
        record(1, 2, 3, 0);
        record(2, 1, 3, 0);
        record(2, 3, 2, 0);
        record(2, 2, 2, 1);
        // Only these files are created, so q1_2.mp3 is missing.
        new File(Define.getBaseTpoSpeakFilePath()).mkdirs();
        for (String name : new String[]{"tpo1.mp3", "tpo2.mp3", "q2_1.mp3"}) {
            new File(Define.getBaseTpoSpeakFilePath(), name).createNewFile();
        }
        WrongTopicBookActivity activity = start();
        wipeout(activity);
        Intent intent = opened(activity, ListeningTPOActivity.class);
        assertEquals("test", intent.getStringExtra("mode"));
        assertEquals(36, intent.getIntExtra("from", 0));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("questionList")).size());
        ListeningTopic topic = (ListeningTopic) CurrentTPO.getInstance().tempQuestionMap.get("listening").get(0).getTopic();
        assertEquals("tpo2.mp3", topic.getPartMp3());
        assertEquals("script two", topic.getPartScript());
    }

    @Test
    public void wipeoutToastsWithoutWrongQuestionsOrAudio() {
        record(1, 1, 1, 1);
        WrongTopicBookActivity activity = start();
        wipeout(activity);
        assertEquals("没有错题", ShadowToast.getTextOfLatestToast());
        // Part 5 now has a wrong question, but tpo5.mp3 was never created, so the audio toast
        // appears instead of a launch.
        part(5, "detail");
        record(5, 1, 1, 0);
        wipeout(activity);
        assertEquals("错题的音频文件未下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
