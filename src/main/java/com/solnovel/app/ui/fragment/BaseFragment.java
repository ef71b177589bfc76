/*
 * Gives subclasses a host-activity field and two hooks: initBaseView builds the view from
 * onCreateView, and lazyLoad runs when the fragment is marked visible after its view exists.
 */
package com.solnovel.app.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: keeps the host activity and loads lazily when shown to the user.
 */
public abstract class BaseFragment extends Fragment {
    /** The host activity, set before initBaseView runs. */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs an Activity host; onAttach runs before onCreateView, so mActivity is set
        // inside initBaseView.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initBaseView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView, so a hint that arrives earlier loads nothing and is
        // not replayed later.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    public abstract View initBaseView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called when the fragment becomes visible to the user. */
    protected abstract void lazyLoad();
}
