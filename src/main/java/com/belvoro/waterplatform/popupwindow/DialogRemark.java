/*
 * Collects a short, non-blank text note in a centered popup and hands the trimmed text to the
 * caller. The constructor inflates the layout, wires cancel and confirm, shows the window at the
 * center and dims the host activity to half opacity. The dismiss listener restores full opacity,
 * so every path that closes the popup also undims the screen. The context must be an Activity,
 * because both the dimming and the restore cast it to one.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;

/**
 * 写备注
 */
public class DialogRemark extends PopupWindow {
    Context context;

    public DialogRemark(final Context context, final setOnRemarkDialogListener onDialogClick) {
        super(context);
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_dialog_remark, null);
        final EditText pw_dialog_more_money_et = view.findViewById(R.id.pw_dialog_more_money_et);
        //取消
        view.findViewById(R.id.pw_dialog_more_money_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden through the edit field's window token before dismissing,
                // so it does not stay on screen after the popup closes.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pw_dialog_more_money_et.getWindowToken(), 0); //强制隐藏键盘
                dismiss();
            }
        });
        //确定
        view.findViewById(R.id.pw_dialog_more_money_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing on empty or whitespace-only input: "  " trims to "" and the
                // popup stays open, while "ok " is delivered as "ok".
                if (!TextUtils.isEmpty(pw_dialog_more_money_et.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pw_dialog_more_money_et.getWindowToken(), 0); //强制隐藏键盘
                    onDialogClick.onResult(pw_dialog_more_money_et.getText().toString().trim());
                    dismiss();
                }
            }
        });
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // The popup is focusable but not outside-touchable, so taps outside it do not close it.
        // Only cancel or a valid confirm in this code closes it.
        this.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(android.R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams attri = window.getAttributes();
        // The popup wraps its content on a transparent background, so dropping the activity
        // window's alpha to 0.5 is what sets it apart from the screen beneath.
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

    public interface setOnRemarkDialogListener {
        /**
         * Receives the trimmed, non-empty note text.
         */
        void onResult(String data);
    }
}
