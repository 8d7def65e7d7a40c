package com.belvoro.waterplatform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that lays its text out top to bottom, one character under the other, centred in the
 * view. Text size, colour, padding and background come from the usual TextView attributes.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView still builds its own layout; only the measured size is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        TextPaint paint = getPaint();
        float charWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            charWidth = Math.max(charWidth, paint.measureText(text, i, i + 1));
        }
        int width = (int) Math.ceil(charWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(getCharHeight() * text.length()) + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn by View.draw before this; the horizontal text is not drawn.
        CharSequence text = getText();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float charHeight = getCharHeight();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float top = getPaddingTop() + (contentHeight - charHeight * text.length()) / 2f;
        for (int i = 0; i < text.length(); i++) {
            float w = paint.measureText(text, i, i + 1);
            canvas.drawText(text, i, i + 1, centerX - w / 2f, top + charHeight * i - fm.ascent, paint);
        }
    }

    private float getCharHeight() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
