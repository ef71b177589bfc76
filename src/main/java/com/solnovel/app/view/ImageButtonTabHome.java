/*
 * Builds a clickable, vertical, centered LinearLayout holding an ImageView above a TextView, with
 * the text taken from the inflating layout's android:text attribute; the setters change the icon
 * and the text color afterwards.
 */
package com.solnovel.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A home entry button: an icon above a word. The word comes from the layout's android:text.
 */
public class ImageButtonTabHome extends LinearLayout {
    private ImageView imageView;
    private TextView textView;

    public ImageButtonTabHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        imageView = new ImageView(context);
        // The icon's selector follows this button's pressed state.
        imageView.setDuplicateParentStateEnabled(true);
        textView = new TextView(context);
        // Only android:text is requested, so it sits at index 0 of the returned array, and the
        // array must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        textView.setText(a.getText(0));
        a.recycle();
        // Adding the icon first makes the text child 1, which callers that reach the label by
        // index rely on.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImgResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
