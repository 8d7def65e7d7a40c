/*
 * Pages through caller-built views in a ViewPager, loading each page's image from a server path
 * when the page is shown and forwarding taps on the image to one listener.
 */
package com.belvoro.waterplatform.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;
import com.belvoro.waterplatform.utils.MyUrl;
import com.belvoro.waterplatform.utils.OnItemClickListener;
import com.belvoro.waterplatform.view.PinchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over page views built by the caller. list and picPaths are read at the same index, so
 * picPaths needs at least as many entries as list.
 */
public class BigPicAdapter extends PagerAdapter {


    /**
     * Each page view must contain a PinchImageView with id show_big_img; the same view object is
     * added and removed as the page comes and goes.
     */
    List<View> list = new ArrayList<>();
    List<String> picPaths = new ArrayList<>();
    Context context;

    OnItemClickListener itemClickListener;


    public BigPicAdapter(Context context, List<View> list, List<String> picPaths) {

        this.context = context;
        this.list = list;
        this.picPaths = picPaths;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {


        // Works because instantiateItem returns the page view itself as its key.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        PinchImageView iv = list.get(position).findViewById(R.id.show_big_img);

        String pic = picPaths.get(position);
        // An empty or null path leaves the image view as it was; otherwise the path is appended to
        // MyUrl.imgUrl to form the load address.
        if (!TextUtils.isEmpty(pic)) {
            GlideUtil.ShowImage(context, MyUrl.imgUrl + picPaths.get(position), iv);
        }

        // Adding a view that already has a parent throws, so each page view must be free when its
        // page is instantiated.
        container.addView(list.get(position));

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnItemClickListener before a tap, since the listener is called
                // unconditionally.
                itemClickListener.onItemClick(v, position);
            }
        });
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes by position from list rather than using object; both are the same view here.
        container.removeView(list.get(position));

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
