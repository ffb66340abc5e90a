package com.talrarel.helper.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A push message kept on the device: when it arrived, its title and text, and the extra JSON
 * that says where a tap leads ({"sourceType": n, "sourceValue": "..."}).
 */
public class PushMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    /** arrival time, epoch ms; also the message's handle for deletePushMsg */
    private long time;
    private String title;
    private String content;
    private String extra;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Same as getTime: when the message arrived. */
    public long getCreatedTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    private JSONObject extraJson() {
        if (extra == null || extra.trim().length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(extra);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "sourceType" of the extra JSON; 0 when absent or unreadable. */
    public int getSourceType() {
        JSONObject json = extraJson();
        if (json == null) {
            return 0;
        }
        try {
            Integer type = json.getInteger("sourceType");
            return type == null ? 0 : type;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "sourceValue" of the extra JSON; null when absent. */
    public String getSourceValue() {
        JSONObject json = extraJson();
        return json == null ? null : json.getString("sourceValue");
    }
}
