/*
 * Pager adapter that turns a list of BannerInfo entries into screen-width image pages.
 * instantiateItem builds a grey, center-cropped ImageView per position, loads the banner image and
 * wires a click that logs an analytics event under bannerType, then hands the banner to
 * BannerHelper. Each page is kept in mListViews by position so destroyItem can remove that same
 * view, and isViewFromObject matches by identity because instantiateItem returns the view itself.
 */
package com.fx.hxq.ui.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.talrarel.helper.utils.SUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdapter extends PagerAdapter {
    /**
     * Page views keyed by position; a position built again overwrites its entry, so destroyItem
     * removes the newest view stored for that index.
     */
    private Map<Integer, View> mListViews = new HashMap<>();
    /**
     * Held as List<?> so notifyDataChanged can take any list, but instantiateItem casts each
     * element to BannerInfo.
     */
    private List<?> arrList;
    private Context context;
    private int height;
    String bannerType;
    boolean homeStyle;

    public BannerAdapter(Context context, String bannerType, boolean homeStyle, List<BannerInfo> arrList, int height) {
        this.arrList = arrList;
        this.homeStyle = homeStyle;
        this.context = context;
        this.height = height;
        this.bannerType = bannerType;
        notifyDataSetChanged();
    }

    public interface JudgeSizeListener {
        void judgetSize(int size);
    }


    @Override
    public int getCount() {
        return arrList != null ? arrList.size() : 0;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView ivImageView = new ImageView(context);
        ivImageView.setBackgroundColor(context.getResources().getColor(R.color.grey_e1));
        // Outside the home style each page gets padding of 15, 30, 15 and 20 pixels (left, top,
        // right, bottom), which lets the grey background show around the image.
        if (!homeStyle) {
            ivImageView.setPadding(15, 30, 15, 20);
        }
        ivImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivImageView.setLayoutParams(new ViewGroup.LayoutParams(SUtils.screenWidth, height));
        // A position past the end of the list still yields a blank grey page, so the pager always
        // gets a view back.
        if (position < arrList.size()) {
            final BannerInfo banner = (BannerInfo) arrList.get(position);
            if (banner != null) {
                String img = banner.getImg();
                if (!TextUtils.isEmpty(img)) {
                    SUtils.setPic(ivImageView, img, false);
                }
                ivImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", "" + banner.getId());
                        map.put("type", "" + banner.getType());
                        // bannerType is used as the Umeng event id, so each adapter instance
                        // reports clicks under its own event, with the banner's id and type as
                        // attributes.
                        MobclickAgent.onEvent(context, bannerType, map);
                        new BannerHelper(context, banner).handle();
                    }
                });
            }

        }
        mListViews.put(position, ivImageView);
        container.addView(mListViews.get(position));
        return mListViews.get(position);
    }

    public void notifyDataChanged(List<?> arrsList) {
        this.arrList = arrsList;
        notifyDataSetChanged();
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


}
