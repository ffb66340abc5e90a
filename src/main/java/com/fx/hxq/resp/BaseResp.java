package com.fx.hxq.resp;

/**
 * The server's answer envelope: a code ("0" is success), a message, the payload in datas and the
 * server time the request was handled at. Subclasses narrow getDatas() to their payload type.
 */
public class BaseResp {

    private String code;
    private String message;
    private Object datas;
    private long handleTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }
}
