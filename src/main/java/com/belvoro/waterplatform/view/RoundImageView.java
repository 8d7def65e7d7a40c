/*
 * Each draw rebuilds a rounded-rectangle path over the current view size, clips the canvas to it,
 * lets ImageView draw inside the clip and then restores the canvas, so the clip does not reach
 * later drawing.
 */
package com.belvoro.waterplatform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image clipped to the view's bounds with round corners (8dp).
 */
public class RoundImageView extends ImageView {
    private static final float RADIUS_DP = 8f;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the radius to pixels once, from the density at construction; a density of 2
        // gives a 16px corner.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole view, padding included, is clipped, so the corners are the view's own rather
        // than the padded image's.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
