package com.fx.hxq.ui.mine.user;

import android.content.Context;

import com.fx.hxq.ui.mine.adapter.MyGroupAdapter;

/**
 * The circles tab of a user's page: the same rows as the user's own circle list.
 */
public class UserGroupAdapter extends MyGroupAdapter {

    public UserGroupAdapter(Context context) {
        super(context);
    }
}
