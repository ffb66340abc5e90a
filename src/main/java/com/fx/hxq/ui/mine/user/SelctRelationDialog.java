/*
 * A bottom list dialog for picking one UserAffinityInfo from a list, with the row at
 * defaultPositon highlighted first. Tapping a row only stores that entry in userAffinityInfo. When
 * the finish action runs, onFinishClick sends the stored entry to the updateAffinity endpoint.
 * Only a response with code "0" updates the entry's lifeRelation and passes it to the listener. If
 * no row was tapped, userAffinityInfo stays null and no request is sent, even though the default
 * row is highlighted.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.mine.bean.UserAffinityInfo;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

public class SelctRelationDialog extends BottomListDialog {
    /**
     * Receives the chosen entry, but only after the server returns code "0"; while null, a
     * successful update reaches no one.
     */
    OnReturnObjectClickListener listener;
    int defaultPositon;
    List<UserAffinityInfo> items;

    public SelctRelationDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor fills defaultPositon and items; the single-argument one leaves items
     * null and defaultPositon 0.
     */
    public SelctRelationDialog(@NonNull Context context,int defaultPositon, List<UserAffinityInfo> items) {
        super(context);
        this.defaultPositon=defaultPositon;
        this.items=items;
    }

    public void setListener(OnReturnObjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        setStringType();
        showBottomContent(8);
        setTopTitle("选择本命");
        setShowCancelView(true);
    }

    /**
     * Last row the user tapped, shared between the adapter callback and onFinishClick; it is null
     * until a tap happens.
     */
    UserAffinityInfo userAffinityInfo;

    @Override
    protected void setAdapter(RecyclerView.Adapter adapter) {
        SelectUserRelationAdapter relationAdapter = new SelectUserRelationAdapter(context, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter position indexes straight into items, so the adapter's rows must be
                // in the same order as this list.
                userAffinityInfo = items.get(position);
            }
        });
        nvContainer.setAdapter(relationAdapter);
        // The adapter's highlight starts on defaultPositon, but that does not fill
        // userAffinityInfo.
        relationAdapter.setSelectIndex(defaultPositon);
        relationAdapter.notifyDataChanged(items);
        // With six or more items the list height is set to getDip(context, 350); with five or
        // fewer the layout's own height is kept.
        if (items != null && items.size() > 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nvContainer.getLayoutParams();
            params.height = SUtils.getDip(context, 350);
        }
    }

    @Override
    protected void onFinishClick() {
        super.onFinishClick();
        if (userAffinityInfo != null) {
            loadData(userAffinityInfo);
        }
    }

    protected void loadData(final UserAffinityInfo info) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("更改亲密方式");
        // lifeRelation is false only when the chosen name is exactly "无"; any other name, for
        // example "A", sends true.
        parameter.put("lifeRelation", !info.getName().equals("无"));
        parameter.put("xuserId", info.getXuserId());
        EasyHttp.post(context, Server.SERVER + "user/home/updateAffinity", BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                // The code is compared as the string "0"; a null response or any other code is
                // dropped without informing the listener.
                if (baseResp != null && "0".equals(baseResp.getCode())) {
                    if (listener != null) {
                        // The entry's local flag is set with the same rule as the request, so the
                        // listener sees the value the server accepted.
                        info.setLifeRelation(!info.getName().equals("无"));
                        listener.onClick(info);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });
    }
}
