/*
 * Serializable wrapper holding one MyInfo account object, exposed through a plain getter and
 * setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class AccountInfo  implements Serializable {
    MyInfo account;

    public MyInfo getAccount() {
        return account;
    }

    public void setAccount(MyInfo account) {
        this.account = account;
    }
}
