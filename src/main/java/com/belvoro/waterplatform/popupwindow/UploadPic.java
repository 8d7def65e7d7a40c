package com.belvoro.waterplatform.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvoro.waterplatform.R;

/**
 * 上传图片底部弹框: 拍照 / 相册 / 取消
 */
public class UploadPic extends PopupWindow {
    /**
     * Shown at once at the bottom of the activity. The three rows (tv_pw_uploadPic_camera,
     * tv_pw_uploadPic_picture, tv_pw_uploadPic_cancel) all report to the given listener, which tells
     * them apart by id and dismisses the popup itself. A touch outside the rows dismisses it.
     */
    public UploadPic(Activity activity, final View.OnClickListener onClickListener) {
        super(activity);
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pw_upload_pic, null);
        view.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(onClickListener);

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }
}
