/*
 * Lets the user pick one group from a list fetched from the server and hands it back to the screen
 * that opened this one. initData reads the currently selected group id, builds the adapter with
 * it, wires item taps and the letter sidebar, and only then sends the request. dealDatas loads the
 * returned list into the adapter. A tap puts the chosen GroupInfo into the result Intent under
 * KEY_SELECTED_GROUP, sets RESULT_OK and closes the screen.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.view.LetterView;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.mine.adapter.AllGroupSelectAdapter;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class SelectGroupActivity extends BaseActivity {

    /**
     * Extra key under which the chosen GroupInfo is returned; the caller reads the result Intent
     * with this same key.
     */
    public static final String KEY_SELECTED_GROUP="KEY_SELECTED_GROUP";
    @BindView(R.id.nv_container)
    NRecycleView nvContainer;
    @BindView(R.id.letter_view)
    LetterView letterView;

    /**
     * Request code passed to requestData and given back to dealDatas; this is the only request
     * here, so dealDatas does not check it.
     */
    final int REQUEST_ALL_GROUP = 0x00;
    private  AllGroupSelectAdapter mAdapter;

    private long mSelectedGroupId;



    @Override
    protected int setTitleId() {
        return R.string.title_select_groups;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_all_library_select;
    }


    @Override
    protected void initData() {
        // Id of the group chosen before, read from the launching Intent and passed to the adapter.
        mSelectedGroupId =JumpTo.getLong(this);
        nvContainer.setList();
        nvContainer.setCommonDividerGrey( SUtils.getDip(context,15), SUtils.getDip(context,15));
        mAdapter = new AllGroupSelectAdapter(context,mSelectedGroupId);
        mAdapter.setOnItemClickListener(new SRecycleMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The cast holds because the adapter is only filled from the GroupInfo list
                // returned by the request.
                GroupInfo li=(GroupInfo) mAdapter.items.get(position);
                Intent intent=new Intent();
                intent.putExtra(KEY_SELECTED_GROUP,li);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        nvContainer.setAdapter(mAdapter);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) nvContainer.getLayoutManager();
                // The adapter maps the letter to a list position, and an offset of 0 puts that
                // item at the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(mAdapter.getScrollPosition(character),0);
            }

            @Override
            public void clickArrow() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) nvContainer.getLayoutManager();
                // The arrow jumps back to the first item.
                linearLayoutManager.scrollToPositionWithOffset(0,0);
            }
        });
      requestAllLibrary();
    }

    private void requestAllLibrary(){
        SummerParameter parameter= Const.getPostParameters();
        // Asks for up to 1000 groups in a single call; no further pages are requested.
        parameter.put("count",1000);
        requestData(REQUEST_ALL_GROUP,GroupInfo.class,parameter, Server.ALL_GROUP,true,true);
    }



    @Override
    protected void dealDatas(int requestCode, Object obj) {

        // The whole returned list replaces the adapter data; it is a raw List of GroupInfo built
        // from the class passed to requestData.
        mAdapter.notifyDataChanged((List) obj);
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
    }


}
