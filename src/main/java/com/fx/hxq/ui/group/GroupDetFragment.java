package com.fx.hxq.ui.group;

import android.os.Bundle;

/**
 * Circle detail shown inside CircleDetailActivity: the same page as the circle tab's fragment
 * (header, topics, journeys, support), for the circle id and start page given to create, with the
 * circle's share dialog behind the activity's share button.
 */
public class GroupDetFragment extends CircleDetFragment {

    public static GroupDetFragment create(long xUserId, int position) {
        GroupDetFragment self = new GroupDetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", xUserId);
        bundle.putInt("position", position);
        self.setArguments(bundle);
        return self;
    }
}
