/*
 * Shows a bottom-anchored, full-screen popup with two contact options. Each option dismisses the
 * popup and passes its own tapped view to one shared listener. Because both buttons report through
 * the same callback, the caller tells them apart by the view it receives, for example by its id.
 * Touches that neither option consumes dismiss the popup.
 */
package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;

/**
 * 客服弹框
 */
public class DialogService extends PopupWindow {

    public DialogService(Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_dialog_service, null);
        LinearLayout home_chat_phone_btn = view.findViewById(R.id.home_chat_phone_btn);
        home_chat_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This has the same handling as the chat button below; here the listener receives
                // home_chat_phone_btn as its argument.
                dismiss();
                onDialogClick.onClick(view);
            }
        });
        LinearLayout home_chat_btn = view.findViewById(R.id.home_chat_btn);
        home_chat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onDialogClick.onClick(view);
            }
        });
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The background is transparent, so unlike the dark-backdrop popups, nothing darkens
        // behind the options.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The constructor does the showing, so building the object displays it at the bottom edge
        // of the screen.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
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
