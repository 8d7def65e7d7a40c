/*
 * Builds one page of a ConvenientBanner carousel: createView inflates the banner layout and keeps
 * the view, then UpdateUI fills that same view with a BannerBean's image and shows or hides a play
 * icon.
 */
package com.belvoro.waterplatform.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.bean.BannerBean;
import com.belvoro.waterplatform.utils.Glide.GlideUtil;

public class BannerHolder  implements Holder<BannerBean> {
    private View thisView;
    Context mContext;
    @Override
    public View createView(Context context) {
        this.mContext=context;
        // UpdateUI looks up its child views in this stored view, so createView must run before
        // UpdateUI for each holder.
        thisView= View.inflate(context, R.layout.banner_layout,null);


        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        ImageView iv= thisView.findViewById(R.id.banner_iv);
        ImageView play= thisView.findViewById(R.id.play_img);


        GlideUtil.ShowImage(context,  MyUrl.imgUrl+data.getImgUrl(), iv);
        if ("1".equals(data.getType())){
            play.setVisibility(View.VISIBLE);
        }else {
            play.setVisibility(View.GONE);
        }
    }
}
