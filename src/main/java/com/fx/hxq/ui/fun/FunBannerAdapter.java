/*
 * Serves banner cards to a pager, each showing a BannerInfo image, title and subtitle.
 * instantiateItem inflates a new card for each requested position, records it in a map by position
 * and adds it to the container. destroyItem later removes the recorded view for that position.
 * Clicking a card's image logs an analytics event named by the banner type, carrying the banner id
 * and type, and then hands the banner to BannerHelper. notifyDataChanged replaces the list and
 * asks the pager to refresh.
 */
package com.fx.hxq.ui.fun;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunBannerAdapter extends PagerAdapter {
	private RoundAngleImageView imageView;

	private TextView tvTitle, tvSubTitle;
	/**
	 * Held as a wildcard list; each item is cast to BannerInfo when its page is built.
	 */
	private List<?> arrList;

	/**
	 * One view per position; building the same position again replaces its entry, so destroyItem
	 * removes the latest view for it.
	 */
	private Map<Integer, View> mListViews = new HashMap<Integer, View>();
	private Context context;
	boolean homeStyle;
	private int height;
	String bannerType;

	public FunBannerAdapter(Context context, String bannerType,
			boolean homeStyle, List<BannerInfo> list, int height) {
		this.arrList = list;
		this.homeStyle = homeStyle;
		this.context = context;
		this.height = height;
		this.bannerType = bannerType;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return arrList != null ? arrList.size() : 0;
	}

	public long getItemId(int id) {
		return id;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mListViews.get(position));
	}

	/**
	 * 每次滑动的时候生成的組建
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_fun_banner, null);
		imageView = (RoundAngleImageView) view.findViewById(R.id.iv_nav);
		imageView.setShowTouchAnim(false);
		// Width is the screen width minus getDip(context, 50); if that returns 150 on a 1080-pixel
		// screen, the image is 930 pixels wide.
		imageView.getLayoutParams().width = SUtils.screenWidth
				- SUtils.getDip(context, 50);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvSubTitle = (TextView) view.findViewById(R.id.tv_subtitle);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// A position past the end of the list still gets a card, added empty and with no click
		// handler.
		if (position < arrList.size()) {
			final BannerInfo banner = (BannerInfo) arrList.get(position);
			if (banner != null) {
				String img = banner.getImg();
				if (!TextUtils.isEmpty(img)) {
					SUtils.setPic(imageView, img, false);
				}
				SUtils.setPicWithHolder(imageView, banner.getImg(),
						R.drawable.default_icon_linear);
				SUtils.setNotEmptText(tvTitle, banner.getTitle());
				SUtils.setNotEmptText(tvSubTitle, banner.getSubtitle());

				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						HashMap<String, String> map = new HashMap<String, String>();
						// Values are turned into strings by joining them to an empty string, as
						// the event map takes only strings.
						map.put("id", "" + banner.getId());
						map.put("type", "" + banner.getType());
						MobclickAgent.onEvent(context, bannerType, map);

						BannerHelper bannerHelper = new BannerHelper(context,
								banner);
						bannerHelper.handle();

					}
				});
			}
		}

		mListViews.put(position, view);

		// The view is both added to the pager and returned as its key, and isViewFromObject
		// matches the two by identity.
		container.addView(mListViews.get(position));
		return view;
	}

	public void notifyDataChanged(List<?> arrList) {
		this.arrList = arrList;
		notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public static interface JudgeSizeListener {
		void judgetSize(int size);
	}
}
