package com.belvoro.waterplatform.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;

/**
 * 选择性别
 */
public class SelectSex extends PopupWindow {
    /**
     * Shown at once at the bottom of the activity (context must be an Activity). sex is the current
     * one (1 男, 2 女), shown selected. A tap on 男 or 女 hands that text to the listener and
     * dismisses; 取消 or a touch outside dismisses without calling back.
     */
    public SelectSex(Context context, final setOnDialogClickListener onDialogClick, int sex) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_select_sex, null);
        TextView manTv = view.findViewById(R.id.pw_select_sex_man);
        TextView womanTv = view.findViewById(R.id.pw_select_sex_woman);
        TextView currentTv = sex == 2 ? womanTv : manTv;
        currentTv.setSelected(true);
        currentTv.setTextColor(context.getResources().getColor(R.color.themeColor));

        // The empty listener consumes taps on the panel, so they never reach the root touch
        // listener, which dismisses.
        view.findViewById(R.id.pw_select_sex_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        manTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onResult("男");
                dismiss();
            }
        });
        womanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onResult("女");
                dismiss();
            }
        });
        view.findViewById(R.id.pw_select_sex_cancel).setOnClickListener(new View.OnClickListener() {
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

    public interface setOnDialogClickListener {
        void onResult(String sex);
    }
}
