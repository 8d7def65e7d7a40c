/*
 * Builds every screen from activity_base. onCreate inflates the subclass layout into the content
 * frame, fills the title bar from setTitleText() and routes the back, more-text and more-image
 * clicks to three overridable hooks. setBaseView() and setTitleText() are called during
 * super.onCreate, before a subclass's own onCreate body has run, so they may only rely on
 * constants or the intent.
 */
package com.belvoro.waterplatform.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.waterplatform.R;

/**
 * Base of the app's screens: a title bar above the layout that setBaseView() names.
 * The content is set in onCreate, so subclasses bind their views right after super.onCreate.
 * No title bar is shown when setTitleText() returns null.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private TextView titleText;
    private TextView moreText;
    private ImageView moreImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.base_activity_content);
        // attachToRoot is true, so the subclass layout is added to the content frame here and
        // needs no further adding.
        LayoutInflater.from(this).inflate(setBaseView(), content, true);
        titleText = findViewById(R.id.base_activity_title_text);
        moreText = findViewById(R.id.base_activity_moretext);
        moreImg = findViewById(R.id.base_activity_more);
        String title = setTitleText();
        if (title == null) {
            findViewById(R.id.base_activity_title).setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        findViewById(R.id.base_activity_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener();
            }
        });
    }

    public abstract int setBaseView();

    public abstract String setTitleText();

    /**
     * Keeps the custom title bar in step with the framework title; before onCreate has found the
     * view, only the framework title changes.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Only usable after onCreate, since moreText is null until then; it also makes the hidden view
     * visible.
     */
    protected void setMoreText(String text) {
        moreText.setText(text);
        moreText.setVisibility(View.VISIBLE);
    }

    protected void setMoreImg(int resId) {
        moreImg.setImageResource(resId);
        moreImg.setVisibility(View.VISIBLE);
    }

    /**
     * Default back action; subclasses override it to do something other than close.
     */
    public void backListener() {
        finish();
    }

    public void moretextListener() {
    }

    public void moreImgListener() {
    }
}
