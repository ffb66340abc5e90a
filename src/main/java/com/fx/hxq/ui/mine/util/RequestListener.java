/*
 * JSON callback pair; isNetwork reports a failure to it with an empty string.
 */
package com.fx.hxq.ui.mine.util;

import org.json.JSONException;
import org.json.JSONObject;

public interface RequestListener {
    void onComplete(JSONObject object) throws JSONException;

    void onFail(String error);
}
