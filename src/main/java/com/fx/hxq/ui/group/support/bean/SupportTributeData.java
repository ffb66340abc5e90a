/*
 * Serializable container that pairs a list of SupportTributeUser rows with one separate
 * SupportTributeUser. The separate user is held on its own field and is not required to appear in
 * the list.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;
import java.util.List;

public class SupportTributeData implements Serializable{

    List<SupportTributeUser> list;

    SupportTributeUser user;

    public List<SupportTributeUser> getList() {
        return list;
    }

    public void setList(List<SupportTributeUser> list) {
        this.list = list;
    }

    public SupportTributeUser getUser() {
        return user;
    }

    public void setUser(SupportTributeUser user) {
        this.user = user;
    }
}
