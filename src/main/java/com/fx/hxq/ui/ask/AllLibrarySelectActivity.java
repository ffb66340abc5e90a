/*
 * Shows every question library in one list with a letter strip beside it, and returns the tapped
 * library to the caller. initData sets up the list, its adapter and the letter strip, then calls
 * loadData. The answer to the single request arrives in dealDatas, which hands the list to the
 * adapter to sort and display. A tap on a row ends the screen with that library as the result,
 * while letter taps only move the list.
 */
package com.fx.hxq.ui.ask;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.view.LetterView;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * Lets the user pick the question library for a new question from the full, letter-indexed list.
 * The chosen LibraryInfo goes back to the caller under JumpTo.TYPE_OBJECT with RESULT_OK.
 */
public class AllLibrarySelectActivity extends BaseActivity {
    @BindView(R.id.nv_container)
    NRecycleView nvContainer;
    @BindView(R.id.letter_view)
    LetterView letterView;

    /**
     * Request code passed to requestData; dealDatas switches on it to tell which answer arrived.
     */
    final int REQUEST_ALL_LIBRARY = 0;
    private AllLibrarySelectAdapter mAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_select_library;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_all_library_select;
    }

    @Override
    protected void initData() {
        nvContainer.setList();
        nvContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        mAdapter = new AllLibrarySelectAdapter(context);
        mAdapter.setOnItemClickListener(new SRecycleMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's items directly, the same list setLibraries filled
                // in sorted order, so the result is the library shown on the tapped row.
                LibraryInfo info = (LibraryInfo) mAdapter.items.get(position);
                Intent intent = new Intent();
                intent.putExtra(JumpTo.TYPE_OBJECT, info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        nvContainer.setAdapter(mAdapter);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // The cast relies on setList having installed a LinearLayoutManager;
                // scrollToPositionWithOffset with offset 0 puts the target row at the top rather
                // than just bringing it into view.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) nvContainer.getLayoutManager();
                // getScrollPosition already adds the header count, so the value is a layout
                // position, not an index into items.
                linearLayoutManager.scrollToPositionWithOffset(mAdapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) nvContainer.getLayoutManager();
                // The arrow jumps back to position 0, the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        // One request for the whole list, so the letter index covers every library.
        parameter.put("count", 1000);
        parameter.putLog("全部题库");
        requestData(REQUEST_ALL_LIBRARY, LibraryInfo.class, parameter, Server.SERVER + "qus/question/getQuestionRepositorys", true, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_ALL_LIBRARY:
                // Unchecked cast: requestData was given LibraryInfo.class, so the answer is taken
                // as a list of LibraryInfo; setLibraries copies it into a new sorted list and
                // accepts null as an empty list.
                mAdapter.setLibraries((List<LibraryInfo>) obj);
                break;
        }
    }
}
