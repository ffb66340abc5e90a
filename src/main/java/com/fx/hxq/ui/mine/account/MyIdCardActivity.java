/*
 * Shows the signed-in user's real name and ID card number, read from the static HxqUser fields, on
 * a read-only certification screen.
 */
package com.fx.hxq.ui.mine.account;

import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.MyInfo;
import com.talrarel.helper.utils.STextUtils;

public class MyIdCardActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    MyInfo userInfo;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.user_certification;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_myidcard;
    }

    @Override
    protected void initData() {
        // Both values go through STextUtils.setNotEmptText; the ID line has a fixed label put in
        // front of the number.
        STextUtils.setNotEmptText(tvName, HxqUser.REAL_NAME);
        STextUtils.setNotEmptText(tvIdcard, "身份证: " + HxqUser.USER_IDCARD);
    }
}
