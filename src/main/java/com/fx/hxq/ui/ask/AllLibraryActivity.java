/*
 * Fills a three-column grid with question libraries and turns a tap on one into a two-way choice.
 * loadData posts the request under REQUEST_ALL_LIBRARY, and dealDatas, called with that code,
 * casts its result to a list of LibraryInfo and hands it to the adapter. A tap reaches showChoice
 * through the adapter's listener. The dialog's confirm button opens the level choice with the
 * library and its id, and its cancel button opens the bet choice with the library alone.
 */
package com.fx.hxq.ui.ask;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * Grid of every question library ("全部明星"). Tapping a library asks whether to climb its ladder
 * (level choice, then answering) or to challenge a friend (bet choice), as the panel on the
 * question home does.
 */
public class AllLibraryActivity extends BaseActivity {
    /**
     * Request code that lets dealDatas know the answer is the library list; it is the only code
     * this screen sends.
     */
    final int REQUEST_ALL_LIBRARY = 0;
    NRecycleView nvContainer;
    LibraryAdapter mAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_all_library;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initData() {
        nvContainer = (NRecycleView) findViewById(R.id.sv_container);
        nvContainer.setGridView(3);
        mAdapter = new LibraryAdapter(context, new OnReturnLibraryListener() {
            @Override
            public void onClick(LibraryInfo info, int position) {
                showChoice(info);
            }
        });
        nvContainer.setAdapter(mAdapter);
        // The first load starts only after the adapter is set on the grid, so dealDatas always
        // finds mAdapter ready.
        loadData();
    }

    private void showChoice(final LibraryInfo info) {
        TipDialog dialog = new TipDialog(context, info.getRepositoryName(), new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                CUtils.onClick("ask_ladder");
                // Confirm, titled 天梯答题, passes both the library and its id.
                JumpTo.getInstance().commonJump(context, ChooseLeveBeforeResponseActivity.class, info, info.getId());
            }

            @Override
            public void onCancel() {
                // Each button logs its own analytics event before opening its screen.
                CUtils.onClick("ask_invite");
                JumpTo.getInstance().commonJump(context, SelectBetActivity.class, info);
            }
        });
        dialog.setConfirmButtonTitle("天梯答题");
        dialog.setCancelButtonTitle("邀请PK");
        dialog.show();
    }

    @Override
    protected void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        // The count of 1000 is sent along with the basic post parameters.
        parameter.put("count", 1000);
        parameter.putLog("全部题库");
        requestData(REQUEST_ALL_LIBRARY, LibraryInfo.class, parameter, Server.SERVER + "qus/question/getQuestionRepositorys", true, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_ALL_LIBRARY:
                // The cast holds because the request was made with LibraryInfo.class under this
                // code.
                mAdapter.notifyDataChanged((List<LibraryInfo>) obj);
                break;
        }
    }
}
