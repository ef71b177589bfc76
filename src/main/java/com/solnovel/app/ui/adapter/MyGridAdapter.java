/*
 * Feeds the fixed six home labels to ArrayAdapter, each shown in the platform's one-line text row,
 * always in the same order.
 */
package com.solnovel.app.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The six home grid items, in the order MainTabFragment's onItemClick expects.
 */
public class MyGridAdapter extends ArrayAdapter<String> {
    private static final String[] ITEMS = {"TPO听力", "听力教材", "口语教材", "学科词汇", "写作教材", "更多功能"};

    /**
     * @param type the grid's kind; the home grid is 0
     */
    public MyGridAdapter(Context context, int type) {
        super(context, android.R.layout.simple_list_item_1, ITEMS);
    }
}
