/*
 * Prompts for a payment password in a full-screen popup over a dark backdrop and hands the entered
 * text to the caller. The constructor does not show the window, so the caller must display it
 * after creating it. Submit rejects an empty field with a toast and keeps the popup open;
 * otherwise it calls the listener and then dismisses. Cancel hides the soft keyboard before
 * dismissing, and touches on the backdrop outside the inner card dismiss the popup as well.
 */
package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.ToastUtils;

/**
 * 支付密码
 */
public class PayPswDialog extends PopupWindow {

    public PayPswDialog(final Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mLayoutInflater.inflate(R.layout.pw_pay_psw, null);
        final EditText pwPayPswEt = view.findViewById(R.id.pw_pay_psw_et);
        TextView pwPayPswCancel = view.findViewById(R.id.pw_pay_psw_cancel);
        TextView pwPayPswCommit = view.findViewById(R.id.pw_pay_psw_commit);
        LinearLayout topll = view.findViewById(R.id.top_ll);
        // The empty listener makes the top card consume its touches, so taps inside it do not fall
        // through to the root listener that dismisses.
        topll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //取消
        pwPayPswCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pwPayPswEt.getWindowToken(), 0); //强制隐藏键盘
                dismiss();
            }
        });
        //提交
        pwPayPswCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is not trimmed, so leading or trailing spaces are kept, and a field
                // of only spaces passes the empty check.
                String payPsw = pwPayPswEt.getText().toString();
                if (TextUtils.isEmpty(payPsw))
                    ToastUtils.showToast(context, "请输入支付密码");
                else {
                    // The listener runs before dismiss and receives the submit view together with
                    // the raw password text.
                    onDialogClick.onClick(v, payPsw);
                    dismiss();
                }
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

    public interface setOnDialogClickListener {
        /**
         * Receives the submit button view and the non-empty password exactly as typed.
         */
        void onClick(View view, String payPsw);
    }
}
