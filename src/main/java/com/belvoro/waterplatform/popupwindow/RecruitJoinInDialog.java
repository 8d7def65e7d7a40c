/*
 * Collects a recruitment sign-up (phone, name, sex and remark) in a full-screen popup and returns
 * it to the caller as a JoinBean. The constructor first pre-fills the form from an optional
 * RecruitInfoBean. It then wires the sex toggles, cancel and a validating submit, and sets up the
 * window without showing it, so the caller must display it. The two sex selector images act as a
 * radio pair: every path that selects one deselects the other, and submit reads the choice from
 * the man selector's selected state.
 */
package com.belvoro.waterplatform.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.JoinBean;
import com.belvoro.waterplatform.bean.RecruitBean;
import com.belvoro.waterplatform.utils.UtilBox;

/**
 * 招聘加盟录入信息
 */
public class RecruitJoinInDialog extends PopupWindow {
    public RecruitJoinInDialog(Context context, final RecruitBean.DataBean.RecruitInfoBean recruitInfo, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.recruit_join_in, null);

        final EditText recruitJoinInPhoneEt = view.findViewById(R.id.recruitJoinInPhoneEt);
        final EditText recruitJoinInNameEt = view.findViewById(R.id.recruitJoinInNameEt);
        final EditText recruitJoinInRemarkEt = view.findViewById(R.id.recruitJoinInRemarkEt);
        final ImageView recruitJoinInManSelector = view.findViewById(R.id.recruitJoinInManSelector);
        final ImageView recruitJoinInWomanSelector = view.findViewById(R.id.recruitJoinInWomanSelector);
        TextView recruitJoinInCancelBtn = view.findViewById(R.id.recruitJoinInCancelBtn);
        TextView recruitJoinInSureBtn = view.findViewById(R.id.recruitJoinInSureBtn);


        // Existing info counts as a filled form only when it has a non-empty name. With null info
        // or an empty name, the form starts blank and defaults to man, except that the phone is
        // copied when info exists. For example, info with a phone set and a name of "" shows only
        // that phone.
        if (recruitInfo == null || TextUtils.isEmpty(recruitInfo.getName())) {
            if (recruitInfo != null) {
                recruitJoinInPhoneEt.setText(recruitInfo.getPhone());
            }
            recruitJoinInManSelector.setSelected(true);
            recruitJoinInWomanSelector.setSelected(false);
        } else {
            recruitJoinInPhoneEt.setText(recruitInfo.getPhone());
            recruitJoinInRemarkEt.setText(recruitInfo.getRemark());
            recruitJoinInNameEt.setText(recruitInfo.getName());
            // A sex of 1 selects man; any other value, including 0 or 2, selects woman.
            if(recruitInfo.getSex()==1){
                recruitJoinInManSelector.setSelected(true);
                recruitJoinInWomanSelector.setSelected(false);
            }else{
                recruitJoinInManSelector.setSelected(false);
                recruitJoinInWomanSelector.setSelected(true);
            }
        }
        // The empty listener lets the form card consume touches, so taps inside it do not reach
        // the root listener that dismisses.
        view.findViewById(R.id.recruit_join_in_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //选择性别
        view.findViewById(R.id.recruit_join_in_man_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recruitJoinInManSelector.setSelected(true);
                recruitJoinInWomanSelector.setSelected(false);
            }
        });
        // This mirrors the man toggle above, so after any tap exactly one of the two selectors is
        // selected.
        view.findViewById(R.id.recruit_join_in_woman_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recruitJoinInManSelector.setSelected(false);
                recruitJoinInWomanSelector.setSelected(true);
            }
        });

        recruitJoinInCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recruitJoinInSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, showing a toast and leaving
                // the popup open. The order is an empty phone, then a phone that
                // UtilBox.isMobileNO rejects, then an empty name. The remark is optional and may
                // be empty.
                if (TextUtils.isEmpty(recruitJoinInPhoneEt.getText().toString().trim())) {
                    Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(recruitJoinInPhoneEt.getText().toString().trim())) {
                    Toast.makeText(context, "请输入有效的手机格式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(recruitJoinInNameEt.getText().toString().trim())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else {
                    JoinBean joinBean = new JoinBean();
                    joinBean.setPhone(recruitJoinInPhoneEt.getText().toString().trim());
                    joinBean.setName(recruitJoinInNameEt.getText().toString().trim());
                    // Sex is sent as text: "1" when the man selector is selected, otherwise "2".
                    // With an existing sex of 1 and no toggling, the bean gets "1".
                    joinBean.setSex(recruitJoinInManSelector.isSelected() ? "1" : "2");
                    joinBean.setRemark(recruitJoinInRemarkEt.getText().toString().trim());
                    // The listener receives the bean before dismiss runs.
                    onDialogClick.onResult(joinBean);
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
        // This fires only for touches outside the card that no child consumed, such as taps on the
        // dark backdrop.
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
         * Receives a JoinBean whose phone and name are trimmed and non-empty, whose sex is "1" or
         * "2", and whose remark is trimmed and may be empty.
         */
        void onResult(JoinBean joinBean);
    }
}
