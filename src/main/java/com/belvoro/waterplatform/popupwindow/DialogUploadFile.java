/*
 * Asks for a line of text in a centered, screen-wide popup and passes the trimmed text to the
 * caller when it is not blank. It uses the remark layout and its view ids, and reads the field as
 * a TextView. The constructor shows the popup immediately and dims the host activity to half
 * opacity until the dismiss listener restores it, so the context must be an Activity. Taps outside
 * do not close it; cancel or a successful confirm do.
 */
package com.belvoro.waterplatform.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;

/**
 * 上传文件
 */
public class DialogUploadFile extends PopupWindow {
    Context context;

    public DialogUploadFile(final Context context, final setOnUploadFileDialogListener onDialogClick) {
        super(context);
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_dialog_remark, null);
        final TextView pw_dialog_more_money_et = view.findViewById(R.id.pw_dialog_more_money_et);
        //取消
        view.findViewById(R.id.pw_dialog_more_money_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without any callback, so the caller receives nothing when the
                // user backs out.
                dismiss();
            }
        });
        //确定
        view.findViewById(R.id.pw_dialog_more_money_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input leaves the popup open with no message; "abc " is delivered as "abc".
                if (!TextUtils.isEmpty(pw_dialog_more_money_et.getText().toString().trim())) {
                    onDialogClick.onResult(pw_dialog_more_money_et.getText().toString().trim());
                    dismiss();
                }
            }
        });
        this.setContentView(view);
        // The popup takes full width but only its content's height, so it spans the screen
        // horizontally while staying centered vertically.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(android.R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams attri = window.getAttributes();
        attri.alpha = 0.5f;
        window.setAttributes(attri);
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams attri = window.getAttributes();
                attri.alpha = 1f;
                window.setAttributes(attri);
            }
        });

    }

    public interface setOnUploadFileDialogListener {
        /**
         * Receives the trimmed, non-empty text from the field.
         */
        void onResult(String data);
    }
}
