package com.fx.hxq.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.view.viewpager.Holder;
import com.talrarel.helper.utils.SUtils;

/**
 * One page of the top banners (home, fun and shop tabs): the banner image filling the page,
 * cropped to fit. Clicks are handled by the banner's item click listener.
 */
public class HomeBannerHolder implements Holder<BannerInfo> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.grey_e1));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerInfo data) {
        if (data != null) {
            SUtils.setPicWithHolder(imageView, data.getImg(), R.drawable.default_icon_linear);
        }
    }
}
