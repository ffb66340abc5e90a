package com.fx.hxq.ui.mine.adapter;

import android.content.Context;

import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.mine.user.UserSceneAdapter;

/**
 * The signed-in user's topics: the same rows as the topics tab of a user page, for the user's own
 * id, so each of them can be deleted.
 */
public class MyTopicAdapter extends UserSceneAdapter {

    public MyTopicAdapter(Context context) {
        super(context);
        setUserID(HxqUser.USER_ID);
    }
}
