/*
 * Builds the my-QR-code screen. onCreate sets up a horizontal list of background thumbnails, then
 * starts two independent POST requests, each keyed by the stored userId. getCode reads the
 * invitation code from the user-center reply, shows it as text and encodes it into a 500 by 500 QR
 * bitmap. getBackground refills the shared list from the server and selects the first entry.
 * selectBackground flags the chosen entry, refreshes the thumbnails and loads that picture behind
 * the code. The two replies may arrive in either order, since neither reads what the other sets.
 */
package com.belvoro.waterplatform.adapter.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.mine.MyQrcodePicAdapter;
import com.belvoro.waterplatform.bean.MineBean;
import com.belvoro.waterplatform.bean.MyQrcodePicBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.utils.SharedPreferenceUtil;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows my invitation QR code over a background picture chosen from the BACKGROUND list. The code
 * holds QRCODE_URL + "code,userId", the form QrActivity reads back.
 */
public class MyQrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_my_qr_code_bg)
    ImageView mIvMyQrCodeBg;
    @BindView(R.id.iv_my_qr_code)
    ImageView mIvMyQrCode;
    @BindView(R.id.tv_my_qr_code_code)
    TextView mTvMyQrCodeCode;
    @BindView(R.id.rv_my_qr_code_pic)
    RecyclerView mRvMyQrCodePic;

    /**
     * Handed to MyQrcodePicAdapter by reference. getBackground clears and refills this same object
     * instead of replacing it, so the adapter keeps seeing the current entries.
     */
    List<MyQrcodePicBean.DataBean.ListBean> list = new ArrayList<>();
    MyQrcodePicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMyQrCodePic.setLayoutManager(manager);
        adapter = new MyQrcodePicAdapter(mContext, list);
        // Tapping a thumbnail makes it the background, identified by its row position.
        adapter.setOnItemClickListenter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectBackground(position);
            }
        });
        mRvMyQrCodePic.setAdapter(adapter);
        // Both requests run only after the adapter is attached. Their callbacks can therefore
        // notify it and fill the views bound just above.
        getCode();
        getBackground();
    }

    /**
     * My invitation code is only known from userCenter (MineBean.data.code).
     */
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.userCenter).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的二维码" + response);
                MineBean bean = new Gson().fromJson(response, MineBean.class);
                // resultCode 0 means success. Any other code shows the server's msg as a toast,
                // and both the code text and the QR image stay empty.
                if (bean.getResultCode() == 0) {
                    String code = bean.getData().getCode();
                    mTvMyQrCodeCode.setText("邀请码：" + code);
                    try {
                        // Example: for code ABC and userId 42, the encoded text is
                        // MyUrl.QRCODE_URL followed by ABC,42. The comma separates the two values.
                        mIvMyQrCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(MyUrl.QRCODE_URL + code + ","
                                + SharedPreferenceUtil.getStringData("userId"), BarcodeFormat.QR_CODE, 500, 500));
                    } catch (WriterException e) {
                        // An encoding failure only leaves the QR image blank. The invitation code
                        // text has already been set at this point.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        });
    }

    /**
     * Loads the background pictures (data.list[].content) and shows the first one.
     */
    private void getBackground() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.BACKGROUND).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(mContext);
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("二维码背景图" + response);
                MyQrcodePicBean bean = new Gson().fromJson(response, MyQrcodePicBean.class);
                // A successful reply with no list leaves the current entries and selection
                // untouched. So does a non-zero resultCode, which shows no message here.
                if (bean.getResultCode() == 0 && bean.getData().getList() != null) {
                    list.clear();
                    list.addAll(bean.getData().getList());
                    // With at least one picture, selectBackground(0) both flags the first entry
                    // and notifies the adapter. An empty list still needs its own notify, so that
                    // the thumbnails from before disappear.
                    if (list.size() > 0) {
                        selectBackground(0);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void selectBackground(int position) {
        // Example: with three entries and position 1, the flags become false, true, false. Every
        // entry is rewritten, so no earlier selection survives.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        // position must lie inside the list, or list.get throws. The picture path is appended to
        // MyUrl.baseImg.
        GlideUtil.ShowImage(mContext, MyUrl.baseImg + list.get(position).getContent(), mIvMyQrCodeBg);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    public String setTitleText() {
        return "我的二维码";
    }
}
