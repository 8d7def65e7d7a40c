/*
 * Fetches a content string from the server and shows it in a web view, with the request selected
 * by a type value taken from the launching intent. onCreate binds the views, reads the "type"
 * extra, adjusts the title, and passes the extra (or "2" when it is missing) to initInfo. initInfo
 * posts that type to the aboutUs endpoint. The response callback parses the JSON into a bean and
 * either renders the content into mAboutUsWeb or toasts the server message.
 */
package com.belvoro.waterplatform.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.bean.AboutUsActivityBean;
import com.belvoro.waterplatform.utils.Loggers;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.ToastUtils;
import com.belvoro.waterplatform.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.aboutUsWeb)
    WebView mAboutUsWeb;
    @BindView(R.id.activity_about_us)
    RelativeLayout mActivityAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before initInfo so that mAboutUsWeb is already set when the response
        // callback writes into it.
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        // A null or empty extra keeps the default title from setTitleText and requests type "2".
        // Any non-empty value, including an explicit "2", switches the title to the agreement
        // title and sends that value unchanged.
        if(TextUtils.isEmpty(type)){
            initInfo("2");
        }else{
            setTitle("注册协议");
            initInfo(type);
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setTitleText() {
        return "关于我们";
    }

    //type：2关于我们，其它值以注册协议为标题
    public void initInfo(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        Loggers.s("map", map.toString());
        OkHttpUtils
                .post()
                .url(MyUrl.aboutUs)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network failure only the shared error notice is shown, and the web
                        // view stays blank.
                        UtilBox.showNetError(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        Loggers.s("关于我们", response);
                        AboutUsActivityBean bean = JSON.parseObject(response, AboutUsActivityBean.class);
                        // A resultCode of 0 marks success. Any other code surfaces the server's
                        // msg as a toast instead of content.
                        if (bean.getResultCode() == 0) {
                            // Empty or null content leaves the web view untouched and shows no
                            // message.
                            if(!TextUtils.isEmpty(bean.getData().getContent())){
                                UtilBox.showInfo(mAboutUsWeb,bean.getData().getContent());
                            }
                        } else {
                            ToastUtils.showToast(AboutUsActivity.this, bean.getMsg());
                        }

                    }
                });
    }


}
