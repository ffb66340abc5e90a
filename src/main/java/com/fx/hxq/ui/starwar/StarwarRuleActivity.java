/*
 * Rule screen that gives its title resource to the base activity and, in initData, creates
 * eighteen RTextView objects, laying out each one with a top offset of i * 30.
 */
package com.fx.hxq.ui.starwar;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.view.resize.RTextView;

public class StarwarRuleActivity extends BaseActivity {


    @Override
    protected void dealDatas(int rquestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.starwar_rule;
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < 18; i++) {
            RTextView tvInfo = new RTextView(context);
            tvInfo.reLayout(0, 0, 10, i * 30);
        }
    }
}
