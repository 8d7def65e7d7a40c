/*
 * Builds a full-screen detail card for a member, showing the registration phone, three counts and
 * the last purchase time. The constructor does not show the window, so the caller must display it
 * after creating it, for example with showAtLocation. The card layout absorbs its own taps, while
 * touches on the dark backdrop around it dismiss the popup, and so does the close button.
 */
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
import com.belvoro.waterplatform.utils.UtilBox;

import java.util.Date;

/**
 * 会员弹框
 */
public class DownDetailDialog extends PopupWindow {
    public DownDetailDialog(Context context, String registerPhone, int saleNum, int buyNum, int buyWaterNum, long lastTime, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_down_detail, null);
        LinearLayout linearLayout = view.findViewById(R.id.pop_down_detail_ll);
        // An empty click listener makes the card clickable, so touches on it are consumed here and
        // never reach the root touch listener that dismisses.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        TextView registerPhoneTv=view.findViewById(R.id.down_detail_register_phone);
        registerPhoneTv.setText(registerPhone);


        TextView saleNumTv = view.findViewById(R.id.pop_down_detail_num1);
        // Appending "" turns each int into its decimal text, so 12 becomes "12". Without it,
        // setText(int) would treat the number as a string resource id.
        saleNumTv.setText(saleNum + "");
        TextView buyNumTv = view.findViewById(R.id.pop_down_detail_num2);
        buyNumTv.setText(buyNum +  "");
        TextView buyWaterNumTv = view.findViewById(R.id.pop_down_detail_num3);
        buyWaterNumTv.setText(buyWaterNum + "");
        TextView lastBuyTimeTv = view.findViewById(R.id.down_detail_last_buy_time);
        // A lastTime of 0 shows "无" ("none"). Any other value is read as epoch milliseconds by new
        // Date and formatted with UtilBox.dateformat.
        if (lastTime != 0) {
            lastBuyTimeTv.setText(UtilBox.dateformat.format(new Date(lastTime)));
        } else {
            lastBuyTimeTv.setText("无");
        }
        view.findViewById(R.id.pop_down_detail_close_btn).setOnClickListener(new View.OnClickListener() {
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
        // Only touches that no child consumed reach here; the card and the close button consume
        // their own, so this fires for the backdrop.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
