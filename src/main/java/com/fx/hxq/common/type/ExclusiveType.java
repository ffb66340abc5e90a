/*
 * Binds an exclusive-content entry to a TextView. It shows the entry's channel name and, on tap,
 * opens SingleChannelActivity using the entry's type.
 */
package com.fx.hxq.common.type;

import android.view.View;
import android.widget.TextView;

import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

public class ExclusiveType {
	String[] EXCLUSIVE_CONTENT = new String[] { "火星头条","火星看看","火星扒客","火星视频" };
	public void setExlusiveTextBg(final TextView tvContent, final ExclusiveInfo exclusiveInfo) {
		final String channelName = exclusiveInfo.getChannelName();
		STextUtils.setNotEmptText(tvContent,channelName);
		// The channel name is read once, when the view is bound, but getType() is called only on
		// each click, so it returns whatever the same ExclusiveInfo object holds at tap time.
		tvContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpTo.getInstance().commonJump(tvContent.getContext(), SingleChannelActivity.class, exclusiveInfo.getType());
			}
		});
	}

}
