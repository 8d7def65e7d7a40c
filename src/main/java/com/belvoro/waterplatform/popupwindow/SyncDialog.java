package com.belvoro.waterplatform.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.adapter.SyncAdapter;
import com.belvoro.waterplatform.bean.SubOrderTypeBean;
import com.belvoro.waterplatform.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送时间
 */
public class SyncDialog extends PopupWindow {
    /**
     * The delivery times offered; the chosen name is sent as shangwuxiawu.
     */
    private static final String[] TIMES = {"上午", "下午"};

    /**
     * Shown at once at the bottom of the activity (context must be an Activity). sendTime is the
     * current choice ("" for none) and is shown checked. A tap on a time hands its name to the
     * listener and dismisses; 取消 or a touch outside dismisses without calling back.
     */
    public SyncDialog(Context context, String sendTime, final dialogListener listener) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_sync, null);

        final List<SubOrderTypeBean> list = new ArrayList<>();
        for (String time : TIMES) {
            SubOrderTypeBean bean = new SubOrderTypeBean();
            bean.setName(time);
            bean.setCheck(time.equals(sendTime));
            list.add(bean);
        }
        final SyncAdapter adapter = new SyncAdapter(context, list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(i == position);
                }
                adapter.notifyDataSetChanged();
                listener.dialogListener(list.get(position).getName());
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.pw_sync_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // The empty listener consumes taps on the panel, so they never reach the root touch
        // listener, which dismisses.
        view.findViewById(R.id.pw_sync_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.pw_sync_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    public interface dialogListener {
        void dialogListener(String title);
    }
}
