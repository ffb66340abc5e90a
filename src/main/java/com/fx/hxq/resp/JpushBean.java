/*
 * Serializable pair of an alias and a tag array; the getter hands back the stored array itself.
 */
package com.fx.hxq.resp;

import java.io.Serializable;

public class JpushBean implements Serializable {

    private String alias;
    private String[] tags;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
