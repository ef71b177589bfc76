/*
 * Hosts two fragments in one container and switches between them by hiding and showing, never
 * replacing, so each keeps its state. Both are added at creation with the settings page hidden.
 * pageChange, which is handed to the home tab as its listener, swaps visibility and records the
 * page; Back returns to the home tab before leaving.
 */
package com.solnovel.app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.solnovel.app.ui.fragment.MainTabFragment;
import com.solnovel.app.ui.fragment.SettingFragment;
import com.solnovel.piketuofu.R;

/**
 * The launcher: page 0 is the home tab, page 1 the settings page.
 */
public class MainActivity extends Activity implements SettingFragment.NightMode {
    private Fragment[] pages;
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainTabFragment mainTabFragment = new MainTabFragment();
        Bundle args = new Bundle();
        args.putInt("titlebg", 0);
        mainTabFragment.setArguments(args);
        mainTabFragment.setPageChangeListener(this);
        pages = new Fragment[]{mainTabFragment, new SettingFragment()};
        getFragmentManager().beginTransaction()
                .add(R.id.container, pages[0])
                .add(R.id.container, pages[1])
                .hide(pages[1])
                .commit();
    }

    @Override
    public void pageChange(int page) {
        getFragmentManager().beginTransaction().hide(pages[currentPage]).show(pages[page]).commit();
        // Set after the commit is queued, so the next change hides the page now shown.
        currentPage = page;
    }

    @Override
    public void onBackPressed() {
        if (currentPage != 0) {
            pageChange(0);
        } else {
            super.onBackPressed();
        }
    }
}
