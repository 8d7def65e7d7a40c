/*
 * Shows a full-screen promotion popup whose image is loaded from MyUrl.baseImg followed by hdUrl,
 * and displays it immediately. Tapping the image reports the tap to the listener but leaves the
 * popup open, so the caller decides whether to dismiss it. The close icon, and any touch that no
 * child consumes, dismiss it.
 */
package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.view.RoundImageView;

/**
 * 优惠活动
 */
public class HDDialog extends PopupWindow {

    public HDDialog(Context context, String hdUrl, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mLayoutInflater.inflate(R.layout.pop_hd, null);
        RoundImageView img = view.findViewById(R.id.iv_img_hd);
        ImageView close = view.findViewById(R.id.iv_close_hd);
        // hdUrl is appended directly with no separator added, so any slash between the two parts
        // must already be in one of them.
        GlideUtil.ShowImage(context, MyUrl.baseImg+hdUrl, img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no dismiss here, unlike the close button, so the popup stays up after
                // the image tap.
                onDialogClick.onClick(view);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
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
        showAsDropDown(view);
        // The image and the close icon consume their own clicks, so only touches on the backdrop
        // reach this listener.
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
