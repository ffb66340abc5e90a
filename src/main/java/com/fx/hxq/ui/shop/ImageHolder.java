/*
 * Supplies the pages of a picture banner. createView builds a full-size ImageView and keeps it in
 * the field, and UpdateUI then loads a page's URL into that stored view. UpdateUI therefore needs
 * createView to have run first on the same holder.
 */
package com.fx.hxq.ui.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.view.viewpager.Holder;
import com.talrarel.helper.utils.SUtils;

/**
 * One page of a goods' picture banner: the picture URL shown whole on a light background.
 */
public class ImageHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_CENTER shows the whole picture at its own aspect ratio; the white background fills
        // any bars left around it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.white));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        SUtils.setPicWithHolder(imageView, data, R.drawable.default_icon_linear);
    }
}
