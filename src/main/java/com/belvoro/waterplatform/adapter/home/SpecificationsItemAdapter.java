/*
 * Backs a flow layout of specification choices with an adapter over ClassifyTypeBean items.
 * Callers fill mDataList through onlyAddAll or clearAndAddAll, and each of these triggers a
 * redraw. getView builds a label for each item, greys out disabled ones, and records the item's
 * checked and enabled state in checkPosition and enabledPosition. The flow layout then calls
 * isSelectedPosition and isEnabledPosition, which compare against those fields, so they give a
 * meaningful answer only after getView has run for the position in question.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BuyInfoBean;
import com.belvoro.waterplatform.view.flowlayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsItemAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private final List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> mDataList;
    /**
     * Every getView call overwrites this: it becomes the item's position when that item is
     * checked, otherwise -1, so it reflects only the most recently built item.
     */
    int checkPosition;
    /**
     * Follows the same per-call rule as checkPosition, but is keyed on isEnabled instead of
     * isChick.
     */
    private int enabledPosition;

    public SpecificationsItemAdapter(Context context) {
        this.checkPosition = 0;
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_specifications_tay, null);
        TextView textView = view.findViewById(R.id.item_tv_color);
        final BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean entity = mDataList.get(position);
        textView.setText(entity.getClassifyName());

        // Disabled items get the color6 text color and a disabled TextView; enabled ones get
        // textColor33.
        if (mDataList.get(position).isEnabled()) {
            textView.setEnabled(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.textColor33));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color6));
            textView.setEnabled(false);
        }

        if (mDataList.get(position).isChick()) {
            checkPosition = position;
        } else {
            checkPosition = -1;
        }

        if (mDataList.get(position).isEnabled()) {
            enabledPosition = position;
        } else {
            enabledPosition = -1;
        }
        return view;
    }


    /**
     * 添加数据 只做添加 不清除
     *
     * @param datas
     */
    public void onlyAddAll(List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> datas) {
        mDataList.addAll(datas);
        this.notifyDataSetChanged();
    }


    public void clearAndAddAll(List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> datas) {
        mDataList.clear();
        // The list is cleared first so that the single notify in onlyAddAll redraws only the new
        // items. A null list throws from addAll after the old items are already gone, and no
        // notify follows.
        onlyAddAll(datas);
    }


    @Override
    public boolean isSelectedPosition(int position) {
        // -1 never equals a real position, so when the last-built item is unchecked this returns
        // false for every position.
        if (position == checkPosition) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isEnabledPosition(int position) {
        if (position == enabledPosition) {
            return true;
        } else {
            return false;
        }
    }
}
