// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by any registry): a FrameLayout around
// one content child. Pulling down while the child is at its top starts a refresh, pulling up while it is at its bottom
// starts a load-more (when enabled); the listener is told, and the header or footer shows until the matching finish
// call.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The content never follows the finger, and the header and footer only switch between shown and
 * gone; the library drags the content with the pull and animates both edge views.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final float pullDistance;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int mode = NONE;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Until this is called, a refresh shows nothing, whereas the library falls back to its own
     * default header, and likewise a default footer.
     */
    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            removeView(this.headerView);
        }
        this.headerView = headerView;
        addEdgeView(headerView, Gravity.TOP, refreshing);
    }

    public void setBottomView(View bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView);
        }
        this.bottomView = bottomView;
        addEdgeView(bottomView, Gravity.BOTTOM, loading);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    private void addEdgeView(View view, int gravity, boolean shown) {
        view.setVisibility(shown ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private int pullMode(float dy) {
        if (refreshing || loading) {
            return NONE;
        }
        View content = content();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return PULL_DOWN;
        }
        if (dy < -touchSlop && enableLoadmore && (content == null || !content.canScrollVertically(1))) {
            return PULL_UP;
        }
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mode = pullMode(ev.getY() - downY);
                return mode != NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    mode = pullMode(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (mode == PULL_DOWN && dy >= pullDistance) {
                    refreshing = true;
                    if (headerView != null) {
                        headerView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (mode == PULL_UP && -dy >= pullDistance) {
                    loading = true;
                    if (bottomView != null) {
                        bottomView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }
}
