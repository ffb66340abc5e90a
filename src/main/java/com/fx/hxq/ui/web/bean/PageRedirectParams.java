/*
 * Serializable holder for page redirect settings: page metadata (title, explain-info block,
 * app-show flag, share info) plus a second, top-level share slot. Every field is public, so it can
 * be read directly or through the few accessors.
 */
package com.fx.hxq.ui.web.bean;

import java.io.Serializable;

public class PageRedirectParams implements Serializable {

    public BaseParams meta;

    public ShareInfoParams share;

    /**
     * Only title and explainInfo have accessors; appShow and the nested share are reached through
     * the public fields.
     */
    public static class BaseParams implements Serializable {
        public String title;

        public ExplainInfoParams explainInfo;

        public boolean appShow;

        public ShareInfoParams share;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ExplainInfoParams getExplainInfo() {
            return explainInfo;
        }

        public void setExplainInfo(ExplainInfoParams explainInfo) {
            this.explainInfo = explainInfo;
        }
    }

    /**
     * Wraps a single app-show flag, separate from the appShow field on BaseParams.
     */
    public static class ExplainInfoParams implements Serializable {
        public boolean appShow;

        public boolean isAppShow() {
            return appShow;
        }

        public void setAppShow(boolean appShow) {
            this.appShow = appShow;
        }
    }

}
