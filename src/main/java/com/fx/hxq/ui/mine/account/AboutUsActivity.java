/*
 * Shows an about screen whose version label is set from a constant when data is initialised. The
 * guide row opens the user guide screen. The praise row sends a market link for this app's own
 * package to whatever app store handles it.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.UserGuideActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.rl_praise)
    RelativeLayout rlPraise;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;

    @Override
    protected int setTitleId() {
        return R.string.about_us;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        tvVersion.setText( Const.VERSION_PRO );
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    @OnClick({R.id.rl_guide, R.id.rl_praise})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_guide:
                JumpTo.getInstance().commonJump(context, UserGuideActivity.class, 25627L);
                break;
            case R.id.rl_praise:
                try {
                    Uri uri = Uri.parse( "market://details?id=" + getPackageName() );
                    Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( intent );
                } catch (Exception e) {
                    SUtils.makeToast( context, "未查到有效的应用市场" );
                    e.printStackTrace();
                }
                break;
        }
    }
}
