/*
 * Shows a full-screen confirmation popup over a translucent dark backdrop, with a message, an
 * optional confirm button and a cancel button. The constructor builds the view, wires the buttons,
 * sets up the window and shows it right away, so creating an instance is enough to display it.
 * Confirm dismisses the popup and then reports the tapped view to the caller's listener. Cancel,
 * and any touch that no child consumes, only dismiss it.
 */
package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;

/**
 * 确认提示弹框
 */
public class Dialog extends PopupWindow {
    public Dialog(final Context context, String confirm, String msg, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_dialog, null);
        TextView textViewMsg = view.findViewById(R.id.pw_dialog_msg);
        textViewMsg.setText(msg);
        TextView textViewConfirm = view.findViewById(R.id.pw_dialog_confirm);
        textViewConfirm.setText(confirm);
        // An empty or null confirm label hides the confirm button completely, which leaves cancel
        // as the only action.
        if(TextUtils.isEmpty(confirm)){
            textViewConfirm.setVisibility(View.GONE);
        }

        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss call comes before the callback, so the popup is already closing when
                // the listener runs.
                dismiss();
                onDialogClick.onClick(view);
            }
        });
        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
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
        // This root listener fires only for touches that no child button consumed, so tapping the
        // backdrop closes the popup. Returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Callback for the confirm button; it receives the confirm view that was tapped.
     */
    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
