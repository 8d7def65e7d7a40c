/*
 * Shows one row per classify group. Each row has a title and a FlowTagLayout of that group's
 * options in single-check mode. Choosing a tag reports the row position and the tag index to
 * OnItemClickListener2. If no tag is selected, the noSelected callback fires instead. The flow
 * layout gets a new tag adapter each time the row is bound.
 */
package com.belvoro.waterplatform.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BuyInfoBean;
import com.belvoro.waterplatform.utils.OnItemClickListener2;
import com.belvoro.waterplatform.view.flowlayout.FlowTagLayout;
import com.belvoro.waterplatform.view.flowlayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SpecificationsAdapter extends RecyclerView.Adapter<SpecificationsAdapter.ViewHolder> {

    List<BuyInfoBean.DataBean.ClassifyListBean> list;
    OnItemClickListener2 onItemClickListener2;
    Context context;

    /**
     * The group list is stored by reference.
     */
    public SpecificationsAdapter(Context context, List<BuyInfoBean.DataBean.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_specifications, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.ivItemBuyinfo.setText(list.get(position).getClassifyTitle());

        // The tag adapter is created fresh on each bind, so a recycled row always shows the tags
        // of its current group.
        SpecificationsItemAdapter<String> tagAdapter = new SpecificationsItemAdapter<>(context);
        holder.item_buyInfo.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        holder.item_buyInfo.setAdapter(tagAdapter);
        holder.item_buyInfo.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                // A null or empty selection means no tag is checked, and the noSelected callback
                // runs. That callback must be set before any tag is deselected, because it is
                // called without a check.
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i : selectedList) {
                        // The view argument is always null. For example, picking tag 2 in row 1
                        // calls onItemClick(null, 1, 2).
                        onItemClickListener2.onItemClick(null, position, i);
                    }
                } else {
                    noSelected.noSelected();
                }
            }
        });

        // The group's options are copied into a new list, so the tag adapter does not share the
        // bean's own list.
        List<BuyInfoBean.DataBean.ClassifyListBean.ClassifyTypeBean> dataSource = new ArrayList<>();
        dataSource.addAll(list.get(position).getClassifyType());
        tagAdapter.onlyAddAll(dataSource);
    }

    /**
     * Holds the callback for an empty selection. It stays null until setNoSelected is called.
     */
    noSelected noSelected;

    /**
     * Callback used when a row's tag selection becomes empty.
     */
    public interface noSelected {
        void noSelected();
    }

    public void setNoSelected(SpecificationsAdapter.noSelected noSelected) {
        this.noSelected = noSelected;
    }


    @Override
    public int getItemCount() {
        // There is one row per classify group in the list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_buyinfo)
        TextView ivItemBuyinfo;
        @BindView(R.id.item_buyInfo)
        FlowTagLayout item_buyInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // The constructor binds the title and tag layout, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, itemView);
        }
    }

    //点击事件
    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        // The listener is called with (null, row position, tag index) for each selected tag.
        this.onItemClickListener2 = onItemClickListener2;
    }
}
