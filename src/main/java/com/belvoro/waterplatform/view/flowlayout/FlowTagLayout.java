/*
 * Adapter notices lead to reloadData, which rebuilds every child together with the mChecked and
 * mEnabled arrays indexed by adapter position; taps go through onTagClick, which updates the array
 * and the child's selected state together. onMeasure and onLayout walk the children with the same
 * row-breaking rule, so layout places each tag in the row that measuring counted it in. Child
 * index and adapter position stay equal because reloadData adds the children in adapter order.
 */
package com.belvoro.waterplatform.view.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one tag view per adapter item in rows, starting a new row when a tag no longer fits.
 * In single (1) or multiple (2) choice mode a tap checks or unchecks a tag (checked tags are
 * setSelected) and the OnTagSelectListener gets the checked positions; mode 0 checks nothing.
 * An adapter implementing OnInitSelectedPosition gives each tag's initial checked and enabled
 * state; taps on a disabled tag are ignored. The tags are rebuilt on every notifyDataSetChanged.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Only NONE and SINGLE are tested anywhere, so any other value acts as multiple choice.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Replaced by reloadData with arrays of the new item count, so their length matches the child
     * count after each rebuild.
     */
    private boolean[] mChecked = new boolean[0];
    private boolean[] mEnabled = new boolean[0];

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set it before setAdapter: the initial checked state is read with the mode in force.
     */
    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * The old adapter's observer is removed first, so its later changes no longer rebuild this
     * layout; a null adapter leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        // Builds the tags at once instead of waiting for the adapter's first change notice.
        reloadData();
    }

    private void reloadData() {
        // Every tag is discarded, and getView gets null as its convertView, so no old view is
        // offered for reuse.
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        mChecked = new boolean[count];
        mEnabled = new boolean[count];
        // In single mode only the first position the adapter reports as selected stays checked: if
        // it reports 1 and 3, only 1 is checked.
        boolean hasChecked = false;
        for (int i = 0; i < count; i++) {
            View child = mAdapter.getView(i, null, this);
            boolean checked = false;
            boolean enabled = true;
            // Asked right after getView(i): SpecificationsItemAdapter only answers for the item
            // it drew last.
            if (mAdapter instanceof OnInitSelectedPosition) {
                checked = ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
                enabled = ((OnInitSelectedPosition) mAdapter).isEnabledPosition(i);
            }
            if (mTagCheckMode == FLOW_TAG_CHECKED_NONE || (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && hasChecked)) {
                checked = false;
            }
            hasChecked |= checked;
            mChecked[i] = checked;
            // A disabled tag is still shown and still gets a click listener; onTagClick ignores
            // it.
            mEnabled[i] = enabled;
            child.setSelected(checked);
            // A final copy, so each listener reports its own position rather than the loop's last
            // value.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position) {
        // Ignored taps leave the state unchanged and do not call the listener.
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE || !mEnabled[position]) {
            return;
        }
        // With tag 2 checked, a tap on tag 4 clears all, then checks 4, and the listener gets [4].
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE && !mChecked[position]) {
            for (int i = 0; i < mChecked.length; i++) {
                setChecked(i, false);
            }
        }
        // A tap on a checked tag unchecks it, in both modes.
        setChecked(position, !mChecked[position]);
        // A new list is built on each tap, in ascending position order; it is empty once the last
        // checked tag is unchecked.
        if (mOnTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < mChecked.length; i++) {
                if (mChecked[i]) {
                    selectedList.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    private void setChecked(int position, boolean checked) {
        mChecked[position] = checked;
        // Relies on the child at that index being the tag for that adapter position.
        getChildAt(position).setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every tag stays in one row.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole row width, not against the space left in
            // the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth check keeps a tag wider than the row on a row of its own instead of
            // opening an empty row. With room for 300 and tags 120, 120 and 100 wide, the rows are
            // [120, 120] and [100], giving a width of 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Closes the last row, which the loop never closes itself.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given; the rows match onMeasure's only when that equals the
        // width measured for.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int lineTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                lineTop += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Tags are placed left to right from the accumulated widths, margins included, and
            // top-aligned within their row.
            int left = getPaddingLeft() + lineWidth + lp.leftMargin;
            int top = lineTop + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Margin params everywhere, so the casts in onMeasure and onLayout hold; checkLayoutParams
     * makes addView convert any other params through generateLayoutParams.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
