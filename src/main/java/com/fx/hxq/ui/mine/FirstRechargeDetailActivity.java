/*
 * Shows first-recharge detail content in a web view through BaseUtils.setWebViewContent. The
 * content comes either as text passed by the launching screen or, when no text is passed, from the
 * server using a passed id. The recharge button only closes the screen.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.FirstRechargeInfo;
import com.fx.hxq.ui.mine.bean.FirstRechargeResp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.web.CustomWebView;

public class FirstRechargeDetailActivity extends BaseActivity {

    @BindView(R.id.wb_content)
    CustomWebView wbContent;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    private String mContent;
    /**
     * Read from the intent only when no text was passed; it is then sent as "id" by loadData.
     */
    private long mTargetId;


    @Override
    protected int setTitleId() {
        return R.string.title_recharge;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_first_recharge_detail;
    }

    @Override
    protected void initData() {
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the screen; no recharge step is started here.
                FirstRechargeDetailActivity.this.finish();
            }
        });
        // Only text passed as text: JumpTo.getString would hand back a passed id as text.
        mContent = getIntent().getStringExtra(JumpTo.TYPE_STRING);
        // A missing or empty string takes the server path, and only then is the id read; passed
        // text is shown at once without a request.
        if (STextUtils.isEmpty(mContent)) {
            mTargetId = JumpTo.getLong(this);
            loadData();
        } else {
            refreshWebView();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mTargetId);
        requestData(FirstRechargeResp.class, parameter, Server.FIRST_RECHARGE_DETAIL, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // A null response or null datas leaves the web view as it was.
        if (obj != null) {
            FirstRechargeResp resp = (FirstRechargeResp) obj;
            FirstRechargeInfo info = resp.getDatas();
            if (info != null) {
                mContent = info.getContent();
                refreshWebView();
            }
        }
    }

    private void refreshWebView() {
        // Both paths end here: passed text directly, fetched text after dealDatas.
        BaseUtils.setWebViewContent(wbContent, mContent);
    }
}
