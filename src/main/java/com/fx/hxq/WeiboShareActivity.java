/*
 * Reads the ShareEntity, hands it to share and calls finish in the same onCreate, so no screen of
 * its own ever shows. share first asks the package manager for the Weibo app. It then joins the
 * non-empty title, content and url with spaces into one plain-text SEND intent pinned to that
 * package. As soon as that intent is started, it reports the share through
 * DialogShare.shareResult, before Weibo itself reports anything.
 */
package com.fx.hxq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Shares a ShareEntity (JumpTo object extra) to Weibo: its title, text and link go to the Weibo
 * app; without the app installed the user is told so. The screen closes at once either way.
 */
public class WeiboShareActivity extends Activity {
    /**
     * Used both for the installed check and as the intent's package, so the send can only open
     * this app.
     */
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareEntity shareEntity = (ShareEntity) JumpTo.getObject(this);
        if (shareEntity != null) {
            share(shareEntity);
        }
        finish();
    }

    private void share(ShareEntity shareEntity) {
        if (!isWeiboInstalled()) {
            SUtils.makeToast(this, R.string.tip_install_weibo);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareEntity.getTitle())) {
            text.append(shareEntity.getTitle());
        }
        if (!TextUtils.isEmpty(shareEntity.getContent())) {
            // Leading spaces are possible when the title is empty; trim below removes them, e.g.
            // content "a" and url "u" give " a u", then "a u".
            text.append(' ').append(shareEntity.getContent());
        }
        if (!TextUtils.isEmpty(shareEntity.getUrl())) {
            text.append(' ').append(shareEntity.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        intent.setPackage(WEIBO_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        DialogShare.shareResult(this, shareEntity.getShareType(), shareEntity.getContentId());
    }

    private boolean isWeiboInstalled() {
        try {
            // Throws NameNotFoundException when the package is absent, which the catch turns into
            // false.
            getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
