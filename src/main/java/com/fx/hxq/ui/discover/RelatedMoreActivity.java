/*
 * Shows a paged "related" list for one target, where the integer type passed in the launching
 * intent picks the title, the row adapter and which list in the SubjectDetailResp feeds it.
 * initData reads the target id and type, sets up the adapter and makes the first request. loadData
 * asks Server.SUBJECT_TAG_LIST for 20 items of the current page, and dealDatas hands the matching
 * list to handleViewData. Both switches must stay in step so that each type's adapter receives the
 * kind of list it was built for.
 */
package com.fx.hxq.ui.discover;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.bean.SubjectDetailResp;
import com.fx.hxq.ui.fun.WelfareAdapter;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

/**
 * 相关了解更多
 */

public class RelatedMoreActivity extends BaseActivity {
    /**
     * These values are sent as the request's type parameter and compared with the int read from
     * the intent, so a launcher is expected to pass one of them.
     */
    public static final short TYPE_STAR_WAR = 2;// 星战
    public static final short TYPE_VOTE = 3;// 投票
    public static final short TYPE_INTELLIGENCE = 4;//情报

    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private SRecycleMoreAdapter mAdapter;
    private int mType;
    private long mTargetId;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        mTargetId = JumpTo.getLong(this);
        mType = JumpTo.getInteger(this);
        setSRecyleView(svContainer);


        // Any other type sets no title and leaves mAdapter null when it is attached below.
        switch (mType) {
            case TYPE_STAR_WAR:        //星战
                setTitle(R.string.title_related_start_war);
                mAdapter = new AllMarAdapter(context, 0, 0);
                break;
            case TYPE_VOTE:            //投票
                setTitle(R.string.title_related_vote);
                mAdapter =  new WelfareAdapter(context);
                break;
            case TYPE_INTELLIGENCE:    //情报
                setTitle(R.string.title_related_intelligence);
                mAdapter = new IntelligenceAdapter(context);
                break;
            default:
                break;
        }

        svContainer.setAdapter(mAdapter);

        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter params = Const.getBasicParameters();
        params.put("id", mTargetId);
        params.put("page", pageIndex);
        params.put("count", 20);
        params.put("type", mType);
        requestData(SubjectDetailResp.class, params, Server.SUBJECT_TAG_LIST, false);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // A null response or a missing data section is ignored, so the list keeps whatever it
        // already shows.
        SubjectDetailResp resp = (SubjectDetailResp) obj;
        if (resp == null || resp.getDatas() == null) {
            return;
        }
        switch (mType) {
            case TYPE_STAR_WAR:        //星战
                handleViewData(resp.getDatas().getEventList());
                break;
            case TYPE_VOTE:            //投票
                handleViewData(resp.getDatas().getActivityList());
                break;
            case TYPE_INTELLIGENCE:    //情报
                handleViewData(resp.getDatas().getArticleList());
                break;
            default:
                break;
        }
    }
}
