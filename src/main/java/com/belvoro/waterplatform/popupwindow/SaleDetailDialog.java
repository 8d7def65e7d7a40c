package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;

/**
 * 推销明细: year cards my team sold, one count per card kind (900 / 1800 / 3600 元年卡)
 */
public class SaleDetailDialog extends PopupWindow {
    /**
     * Builds the popup but does not show it, so the caller must call a show method. The counts are
     * shown as given (the caller appends "张").
     */
    public SaleDetailDialog(Context context, String num1, String num2, String num3) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_sale_detail, null);
        // The empty listener makes the card consume taps, so only the area around it dismisses.
        view.findViewById(R.id.pop_sale_detail_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        TextView tv1 = view.findViewById(R.id.pop_sale_detail_num1);
        tv1.setText(num1);
        TextView tv2 = view.findViewById(R.id.pop_sale_detail_num2);
        tv2.setText(num2);
        TextView tv3 = view.findViewById(R.id.pop_sale_detail_num3);
        tv3.setText(num3);
        view.findViewById(R.id.pop_sale_detail_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }
}
