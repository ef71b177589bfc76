/*
 * Drives MainActivity under Robolectric and checks the home tab's title, entry buttons, grid and
 * banner, the screens each of them starts, the first-run guide overlay and the new-message icon.
 * Each test builds a fresh activity with start, reads texts by id and pops the next started intent
 * with opened, which also asserts its target class. Some tests also build the started screen and
 * feed its result back, so the flow across activities is exercised end to end.
 */
package com.solnovel.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovel.app.common.Data;
import com.solnovel.app.common.PreferenceUtils;
import com.solnovel.app.ui.fragment.MainTabFragment;
import com.solnovel.app.view.HighLightGuideView;
import com.solnovel.piketuofu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Three days ahead in ISO form, the format in which the title and the saved exam time are
     * compared.
     */
    private final String inThreeDays = LocalDate.now().plusDays(3).toString();

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls see
     * successive launches.
     */
    private static Intent opened(MainActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startShowsHomeTab() {
        MainActivity activity = start();
        assertEquals("快设置你的考试时间吧", text(activity, R.id.tv_main_title));
        // Making the home fragment visible must not change the title set at creation.
        activity.getFragmentManager().getFragments().get(0).setUserVisibleHint(true);
        assertEquals("快设置你的考试时间吧", text(activity, R.id.tv_main_title));
        // Child 1 of an ImageButtonTabHome is its label TextView.
        assertEquals("TPO", ((TextView) ((ViewGroup) activity.findViewById(R.id.imgTPO)).getChildAt(1)).getText());
        assertEquals("更多功能", ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getItem(5));
        assertEquals("更多精彩，敬请期待", text(activity, R.id.tv_bottom_banner));
    }

    @Test
    public void titleFollowsExamTimeRules() {
        MainActivity activity = start();
        MainTabFragment home = (MainTabFragment) activity.getFragmentManager().getFragments().get(0);
        // Dates pair with titles by index: no date asks for one, today says the exam is today,
        // yesterday asks for the next date, and three days ahead counts down 3 days.
        String[] dates = {"", LocalDate.now().toString(), LocalDate.now().minusDays(1).toString(), inThreeDays};
        String[] titles = {"快设置你的考试时间吧", "您今天考试", "快设置你下次的考试时间吧", "距" + inThreeDays + "的考试还有3天"};
        for (int i = 0; i < dates.length; i++) {
            home.showExamTime(dates[i]);
            assertEquals(titles[i], text(activity, R.id.tv_main_title));
        }
    }

    @Test
    public void bannerOpensUrlOrSettingsPage() {
        MainActivity activity = start();
        // With no banner URL, the click shows the settings page in place of the main layout and
        // starts no activity; back restores the main layout.
        activity.findViewById(R.id.bottom_banner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.main_relativeLayout).isShown());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.main_relativeLayout).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Data.getInstance().getVersion().setBanner("新题上线");
        Data.getInstance().getVersion().setBannerUrl("https://example.com/news");
        activity = start();
        activity.findViewById(R.id.bottom_banner).performClick();
        // The shared Data singleton is reset before asserting, so a failed assertion does not
        // leave the banner set for other tests.
        Data.getInstance().getVersion().setBanner(null);
        Data.getInstance().getVersion().setBannerUrl(null);
        assertEquals("新题上线", text(activity, R.id.tv_bottom_banner));
        Intent intent = opened(activity, MessageDetailsActivity.class);
        // The started screen is built from the captured intent, and its WebView is expected as the
        // first child of the content view, loaded with the banner URL.
        ViewGroup content = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals("https://example.com/news", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        MainActivity activity = start();
        Class<?>[] screens = {TPOListeningActivity.class, TeachingMaterialDetailsActivity.class, TeachingMaterialDetailsActivity.class,
                SubjectWordActivity.class, TeachingMaterialDetailsActivity.class, MoreFunctionActivity.class};
        // A -1 entry matches an intent that carries no catalog extra, or one of -1.
        int[] catalogs = {-1, 0, 3, -1, 5, -1};
        for (int i = 0; i < screens.length; i++) {
            ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, i, i);
            assertEquals(catalogs[i], opened(activity, screens[i]).getIntExtra("catalog", -1));
        }
    }

    @Test
    public void entryButtonsOpenTheirScreens() {
        MainActivity activity = start();
        int[] ids = {R.id.imgTPO, R.id.ll_jijing, R.id.Extract_data, R.id.iv_main_message, R.id.imgshengciben,
                R.id.imgQuestion_practice, R.id.imgWrong_text};
        Class<?>[] screens = {TPOActivity.class, SubjectWordActivity.class, ExtractDataActivity.class, MessageActivity.class,
                NewWordsActivity.class, QuestionsToPracticeActivity.class, WrongTopicBookActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            opened(activity, screens[i]);
        }
    }

    @Test
    public void savedExamTimeChangesTitle() {
        MainActivity activity = start();
        activity.findViewById(R.id.tv_main_title).performClick();
        Intent request = opened(activity, PersonalDataActivity.class);
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class, request).setup().get();
        // The form's child 0 is the date field and child 1 the save button; saving stores the date
        // under test_time.
        ViewGroup form = (ViewGroup) ((ViewGroup) personal.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText(inThreeDays);
        form.getChildAt(1).performClick();
        assertEquals(inThreeDays, PreferenceUtils.getPrefString(personal, "test_time", null));
        // The personal screen's result is delivered to MainActivity, which is expected to redraw
        // the countdown from it.
        shadowOf(activity).receiveResult(request, shadowOf(personal).getResultCode(), shadowOf(personal).getResultIntent());
        assertEquals("距" + inThreeDays + "的考试还有3天", text(activity, R.id.tv_main_title));
    }

    @Test
    public void messageIconFollowsNewMessagePref() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PreferenceUtils.setPrefBoolean(controller.get(), "new_message", true);
        // Pausing and resuming makes the activity reread the new_message flag; opening
        // MessageActivity is expected to clear it, turning the icon back to message_n.
        controller.pause().resume();
        ImageView icon = controller.get().findViewById(R.id.iv_main_message);
        assertEquals(R.drawable.new_message, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Robolectric.buildActivity(MessageActivity.class).setup();
        controller.pause().resume();
        assertEquals(R.drawable.message_n, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideShowsUntilDismissed() {
        ViewGroup content = start().findViewById(android.R.id.content);
        // On first start the guide overlay sits above the layout as content child 1; after one tap
        // it is gone, and a later start shows no guide again.
        assertTrue(content.getChildAt(1) instanceof HighLightGuideView);
        content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
        assertEquals(1, ((ViewGroup) start().findViewById(android.R.id.content)).getChildCount());
    }
}
