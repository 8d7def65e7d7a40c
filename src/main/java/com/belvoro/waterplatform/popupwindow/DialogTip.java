/*
 * Displays a notice whose content UtilBox.showInfo renders into a WebView, with a single confirm
 * button. The constructor shows it centered over a translucent dark backdrop and also dims the
 * host activity to half opacity; the dismiss listener sets that back to full. The context must be
 * an Activity for both casts. There is no cancel button and no touch-to-dismiss listener on the
 * root, so confirm is the only control this code wires to close the tip.
 */
package com.belvoro.waterplatform.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.UtilBox;

/**
 *通知弹框
 */
public class DialogTip extends PopupWindow {

    public DialogTip(Context context, String msg, final setOnHintDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mLayoutInflater.inflate(R.layout.pw_dialog_tip, null);
        TextView textViewConfirm = view.findViewById(R.id.pw_dialogHint_confirm);

        WebView pw_dialogHint_web = view.findViewById(R.id.pw_dialogHint_web);
        // msg is passed straight to UtilBox.showInfo, which fills the WebView, rather than being
        // set on a TextView as in the plain confirmation popup.
        UtilBox.showInfo(pw_dialogHint_web,msg);

        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the caller is notified with the confirm view.
                dismiss();
                onDialogClick.onClick(view);
            }
        });
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams attri = window.getAttributes();
        // This halves the activity window's alpha while the tip is open. The dismiss listener
        // below sets it back to 1, so it is restored however the popup closes.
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

    /**
     * Callback for the confirm button; it receives the tapped confirm view.
     */
    public interface setOnHintDialogClickListener {
        void onClick(View view);
    }
}
