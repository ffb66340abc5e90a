/*
 * Reads a message string from the launching intent and shows it in the report result dialog
 * through BaseUtils.showReportDialog. ReportActivity and ResponseStarwarActivity both use it as
 * their result screen.
 */
package com.fx.hxq.ui.starwar;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.utils.JumpTo;

public class ReportDialogActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String msg = JumpTo.getString(this);
        BaseUtils.showReportDialog(this, msg);
    }
}
