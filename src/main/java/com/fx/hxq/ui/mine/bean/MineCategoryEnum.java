/*
 * Enum of entries for the personal page, each pairing a string resource id with a drawable
 * resource id.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.R;

public enum MineCategoryEnum {
	/**
	 * Declaration order fixes each constant's ordinal and its place in values().
	 */
	MineCategoryExchangeShoppingMall(R.string.exchange_shoppingmall, R.drawable.me_icon_exchange_shoppingmall),
	MineCategoryWriterHouse(R.string.title_writer_hut, R.drawable.me_icon_writershut),
	MineCategoryStarwarRecord(R.string.war_record,R.drawable.me_icon_record),
	MineCategoryMyComment(R.string.mycomment, R.drawable.me_icon_comment), 
	MineCategoryMessageCenter(R.string.my_message, R.drawable.me_icon_news),
	MineCategoryFeedback(R.string.feedback, R.drawable.me_icon_feedback), 
	MineCategoryAccountSetting(R.string.account_settings, R.drawable.me_icon_setup);
	
	/**
	 * Both fields are public and read directly, without getters.
	 */
	public int nameRes, drawableRes;

	MineCategoryEnum(int nameRes, int drawableRes) {
		this.nameRes = nameRes;
		this.drawableRes = drawableRes;
	}
}
