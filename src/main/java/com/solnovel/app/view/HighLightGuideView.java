/*
 * Dims the activity's content except a clear window around one target view, draws a guide bitmap
 * under that window, and removes itself on the first tap. Calls chain builder,
 * addHighLightGuidView, optional setHighLightStyle and setOnDismissListener, then show, which adds
 * the overlay full-size to android.R.id.content. onDraw reads the target without a null check, so
 * addHighLightGuidView must come before show.
 */
package com.solnovel.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

/**
 * A first-use guide: a dimmed overlay on the activity that leaves one view clear (a circle with
 * style 1, else a rectangle) and shows a guide image below it. A tap removes it.
 */
public class HighLightGuideView extends View implements View.OnClickListener {
    private View target;
    private Bitmap guide;
    private int style;
    private OnDismissListener onDismissListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnDismissListener {
        void onDismiss();
    }

    private HighLightGuideView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public static HighLightGuideView builder(Context context) {
        return new HighLightGuideView(context);
    }

    public HighLightGuideView addHighLightGuidView(View target, int guideImage) {
        this.target = target;
        // decodeResource yields null when the resource cannot be decoded, and onDraw then skips
        // the image.
        this.guide = BitmapFactory.decodeResource(getResources(), guideImage);
        return this;
    }

    public HighLightGuideView setHighLightStyle(int style) {
        this.style = style;
        return this;
    }

    public HighLightGuideView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        // The context given to builder must be an Activity, or this cast throws
        // ClassCastException.
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] at = new int[2], me = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(me);
        // The target's position relative to this overlay: a target at window (100, 300) over an
        // overlay at (0, 75) gives left 100, top 225.
        float left = at[0] - me[0], top = at[1] - me[1];
        float right = left + target.getWidth(), bottom = top + target.getHeight();
        Path dim = new Path();
        // Even-odd filling leaves the inner shape unpainted inside the outer rectangle, which is
        // what keeps the target clear.
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (style == 1) {
            // The radius is half the target's diagonal, so the circle encloses its corners: a 60
            // by 80 target gets radius 50.
            dim.addCircle((left + right) / 2, (top + bottom) / 2,
                    (float) Math.hypot(target.getWidth(), target.getHeight()) / 2, Path.Direction.CW);
        } else {
            dim.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        paint.setColor(0xB0000000);
        canvas.drawPath(dim, paint);
        if (guide != null) {
            canvas.drawBitmap(guide, left, bottom + 8, null);
        }
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) getParent()).removeView(this);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
