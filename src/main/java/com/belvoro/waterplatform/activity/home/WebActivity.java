/*
 * Shows content passed in the launching intent inside a WebView: either a page loaded from a URL
 * or text handed to UtilBox.showInfo. onCreate binds the views, configures the WebView (JavaScript
 * on, zoom controls hidden, cache preferred over network, mixed content blocked), and then reads
 * the "details" string and the "isUrl" flag. The layout and the default title are supplied through
 * setBaseView and setTitleText.
 */
package com.belvoro.waterplatform.activity.home;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.utils.UtilBox;

public class WebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.activity_web)
    RelativeLayout activityWeb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        /**
         *  得到设置属性的对象
         */
        WebSettings webSettings = webView.getSettings();

        /** 设置 滚动条的样式
         * setScrollBarStyle	(int style)
         * 指定滚动条的样式。默认为SCROLLBARS_INSIDE_OVERLAY。
         * SCROLLBARS_INSIDE_OVERLAY = 0x00000000;在WebView内容的覆盖滚动。
         * SCROLLBARS_INSIDE_INSET = 0x01000000;inset边框的WebView的右侧和底部。
         * SCROLLBARS_OUTSIDE_OVERLAY = 0x02000000;滚动条边框覆盖窗口的背景板的填充。
         * SCROLLBARS_OUTSIDE_INSET = 0x03000000;滚动边框外的WebView和空间位在填充。
         */
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 支持网页显示背景水印颜色
        webView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // JavaScript is needed for pages that build their content with scripts. Without it, such
        // pages would render incomplete.
        webSettings.setJavaScriptEnabled(true);//打开js支持
        webSettings.setBuiltInZoomControls(false);//隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置字符编码
        webSettings.setBlockNetworkImage(false);//默认方式：同步方式 解决图片不显示
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webView的大小
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片

        // 用户获取web资源（比如网页中的图片资源）的方式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        /*
        LOAD_CACHE_ONLY:不使用网络，只读取本地缓存数据
        LOAD_DEFAULT:（默认）根据cache-control决定是否从网络上取数据。
        LOAD_NO_CACHE:不使用缓存，只从网络获取数据.
        LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。*/
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //  安卓5.0起不允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, an https page shown here cannot load http sub-resources such as images;
            // they are blocked rather than displayed.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        String details = getIntent().getStringExtra("details");
        // The flag defaults to false when the extra is absent, so a caller that sends only
        // "details" gets the non-URL path.
        boolean isUrl = getIntent().getBooleanExtra("isUrl", false);
        if (isUrl) {
            //显示网页
            webView.loadUrl(details);
            // Only the URL path replaces the title, here with this text.
            setTitle("详情");
        } else {
            // In the non-URL path, null or empty details skip showInfo, so the WebView stays
            // blank.
            if (!TextUtils.isEmpty(details)) {
                UtilBox.showInfo(webView, details);
            }
        }

    }

    @Override
    public int setBaseView() {
        // This layout must contain both the webView and activity_web ids, or ButterKnife.bind in
        // onCreate throws.
        return R.layout.activity_web;
    }


    @Override
    public String setTitleText() {
        // This is the title for the non-URL path; the URL branch in onCreate overrides it with
        // setTitle.
        return "活动详情";
    }
}
