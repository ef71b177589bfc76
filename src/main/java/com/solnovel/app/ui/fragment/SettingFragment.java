/*
 * Supplies a page whose whole view is a new, empty FrameLayout built on the inherited mActivity,
 * with a no-op lazyLoad, and declares the NightMode callback through which a host receives
 * pageChange(int).
 */
package com.solnovel.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The settings page. Its content is not in this source, so the page is empty.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Implemented by the host to switch its pages.
     */
    public interface NightMode {
        void pageChange(int page);
    }

    @Override
    public View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(mActivity);
    }

    @Override
    protected void lazyLoad() {
    }
}
