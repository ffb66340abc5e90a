/*
 * Shows the confirmation screen after an exchange. It reads the goods object passed in by the
 * launching screen, picks a message for the goods category, and requests ad data for space 13. Its
 * two buttons each log a click event and then open either the main screen or the order list.
 */
package com.fx.hxq.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.shop.bean.GoodsDetail;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;

public class ExchangeSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.btn_look)
    Button btnLook;

    private GoodsDetail mGoodsDetail;

    @Override
    protected int setTitleId() {
        return R.string.title_exchange_success;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initData() {
        // The goods may be null; the description then keeps its layout text, and both click
        // handlers log id 0.
        mGoodsDetail = (GoodsDetail) JumpTo.getObject(this);
        if (mGoodsDetail != null) {
            String desc = "";
            // Categories 1 to 4 each have their own message; any other category sets the
            // description to an empty string.
            switch (mGoodsDetail.getCategory()) {
                case 1:
                    desc = "阿达已收到您的订单，将尽快为您安排发货。若有其它疑问，请联系微信demo_support2，将有专人为您服务。";
                    break;
                case 2:
                    desc = "请前往‘订单详情’，查看本次兑换的券码。若有其它疑问，请联系微信demo_support2，将有专人为您服务。";
                    break;
                case 3:
                    desc = "阿达已收到您的订单，相关商品已添加到您的账户中。若有其它疑问，请联系微信demo_support2，将有专人为您服务。";
                    break;
                case 4:
                    desc = "阿达已收到您的订单，请尽快联系火星圈（微信demo_support2），协商商品定制的相关事宜。";
                    break;
                default:
                    break;
            }
            tvDesc.setText(desc);
        }
    }

    @Override
    protected void loadData() {
        SummerParameter params = Const.getBasicParameters();
        params.put("spaceId", 13);
        params.putLog("商品详情");
        // Uses request code 0 and parses into ADResp; dealDatas below does nothing with the
        // result.
        requestData(0, ADResp.class, params, Server.AD_SHOW, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }

    @OnClick({R.id.btn_return, R.id.btn_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // Each button logs its own event name with the goods id before navigating, so the
                // event is recorded even if the jump does nothing.
                CUtils.onClick("BuyFinally_To_MallHP", mGoodsDetail != null ? mGoodsDetail.getId() : 0);
                // 返回
                JumpTo.getInstance().commonJump(context, MainActivity.class);
                break;
            case R.id.btn_look:
                CUtils.onClick("BuyFinally_To_Orders", mGoodsDetail != null ? mGoodsDetail.getId() : 0);
                // 查看订单
                JumpTo.getInstance().commonJump(context, OrdersActivity.class);
                break;
        }
    }
}
