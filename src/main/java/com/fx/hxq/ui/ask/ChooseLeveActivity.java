/*
 * Shows the difficulty levels of one question library with the day's remaining attempts, then
 * opens the answering screen at the chosen level. initData first runs the init hook, reads the
 * library and its id from the intent, fills the header and list, and calls loadData. dealDatas
 * fills the count and the LevelAdapter rows. A tap on a row goes to onLevelChosen, which starts
 * TARGET_CLASS and closes this screen.
 */
package com.fx.hxq.ui.ask;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskLeverInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.QuestionLevelInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * Level choice for one question library. Extras: the LibraryInfo (TYPE_OBJECT) and its id
 * (TYPE_LONG). The levels of the library are requested and listed; tapping one opens TARGET_CLASS,
 * which a subclass sets in init(), with the level code (TYPE_INT), the library and its id.
 */
public class ChooseLeveActivity extends BaseActivity {
    /**
     * Request code that dealDatas switches on.
     */
    final int REQUEST_LEVELS = 0;
    /**
     * Screen opened with the chosen level.
     */
    protected Class TARGET_CLASS = ResponseQuestionActivity.class;
    /**
     * May be null when only an id was passed; the header then keeps its layout defaults and null
     * is still forwarded to TARGET_CLASS.
     */
    protected LibraryInfo libraryInfo;
    protected long repositoryId;
    NRecycleView nvContainer;
    TextView tvTimes;
    LevelAdapter levelAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_question_level;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_level;
    }

    /**
     * Hook for subclasses to pick TARGET_CLASS; runs before anything is requested.
     */
    protected void init() {
    }

    @Override
    protected void initData() {
        // Called first, so fields a subclass sets here are in place before initData and
        // onLevelChosen read them.
        init();
        libraryInfo = (LibraryInfo) JumpTo.getObject(this);
        repositoryId = JumpTo.getLong(this);
        // An id of 0 counts as not passed, and the library's own id is used instead; if both are
        // missing, repositoryId stays 0 and 0 is sent.
        if (repositoryId == 0 && libraryInfo != null) {
            repositoryId = libraryInfo.getId();
        }
        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        tvTimes = (TextView) findViewById(R.id.tv_times);
        if (libraryInfo != null) {
            STextUtils.setNotEmptText(tvName, libraryInfo.getRepositoryName());
            SUtils.setPicWithHolder(ivAvatar, libraryInfo.getRepositoryImg(), R.drawable.default_icon_triangle);
        }
        nvContainer = (NRecycleView) findViewById(R.id.nv_container);
        nvContainer.setList();
        nvContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        levelAdapter = new LevelAdapter();
        nvContainer.setAdapter(levelAdapter);
        loadData();
    }

    @Override
    protected void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("repositoryId", repositoryId);
        parameter.setDisableCache();
        parameter.putLog("题库难度");
        requestData(REQUEST_LEVELS, AskLeverInfo.class, parameter, Server.SERVER + "qus/person/getDifficultys", true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_LEVELS:
                AskLeverInfo leverInfo = (AskLeverInfo) obj;
                // A null answer leaves both the count and the rows untouched.
                if (leverInfo == null) {
                    return;
                }
                tvTimes.setText("今日剩余次数: " + leverInfo.getTimes());
                List<QuestionLevelInfo> levels = leverInfo.getQusDifficultys();
                // A null level list keeps the rows already shown rather than clearing them.
                if (levels != null) {
                    levelAdapter.notifyDataChanged(levels);
                }
                break;
        }
    }

    protected void onLevelChosen(QuestionLevelInfo levelInfo) {
        // The level is identified to the next screen by its code, not by its list position.
        JumpTo.getInstance().commonJump(context, TARGET_CLASS, levelInfo.getCode(), libraryInfo, repositoryId);
        // Finishing here means that backing out of the answer screen skips past the level choice.
        finish();
    }

    /**
     * One row per difficulty level: its name and a hint.
     */
    class LevelAdapter extends SRecycleAdapter {

        /**
         * Built with the enclosing activity as its context.
         */
        LevelAdapter() {
            super(ChooseLeveActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_question_level, parent, false);
            return new LevelHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LevelHolder hd = (LevelHolder) holder;
            final QuestionLevelInfo info = (QuestionLevelInfo) items.get(position);
            STextUtils.setNotEmptText(hd.tvName, info.getName());
            // The hint is the same fixed text for every level; only the name comes from the item.
            hd.tvDesc.setText("开始答题");
            // info is final for the listener; each bind installs a new listener, so a recycled row
            // picks the level it now shows.
            hd.llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLevelChosen(info);
                }
            });
        }
    }

    /**
     * Holds one level row's views, looked up once when the row is created.
     */
    class LevelHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;
        LinearLayout llParent;

        LevelHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
