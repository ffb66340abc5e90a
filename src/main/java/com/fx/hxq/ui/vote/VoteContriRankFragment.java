/*
 * Contribution rank page for one vote. Each option tab takes its title from the VoteOption
 * content, and selecting a tab posts a rank request. The VoteRank list that comes back is handed
 * to refreshView and shown through a VoteConRankAdapter.
 */
package com.fx.hxq.ui.vote;

import android.view.Gravity;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.fun.ContributeRankFragment;
import com.fx.hxq.ui.vote.bean.VoteOption;
import com.fx.hxq.ui.vote.bean.VoteRank;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.SummerParameter;

import java.util.List;

public class VoteContriRankFragment extends ContributeRankFragment {
    @Override
    protected String getOptionTitle(int position) {
        VoteOption option = (VoteOption) mOptions.get(position);
        return option.getContent();
    }

    @Override
    protected SRecycleAdapter getAdapter() {
        return new VoteConRankAdapter(context);
    }

    @Override
    protected int getTitleTextGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    protected void requestData(int optionPosition) {
        VoteOption option = (VoteOption) mOptions.get(optionPosition);
        SummerParameter postParameters = Const.getPostParameters();
        postParameters.put("voteId", mId);
        // optionId is sent only when the option's voteId is positive; otherwise only voteId goes
        // out.
        if (option.getVoteId() > 0) {
            postParameters.put("optionId", option.getId());
        }
        postParameters.putLog("请求投票贡献榜单");
        requestData(0, VoteRank.class, postParameters, Server.VOTE_RANK, false, true);
    }

    @Override
    protected void dealDatas(int type, Object obj) {
        // The parent's handling runs first, then the cast list refreshes this page's rows.
        super.dealDatas(type, obj);
        // Assumes obj is a list of VoteRank, matching the class passed to requestData above.
        List<VoteRank> voteRankList = (List<VoteRank>) obj;
        refreshView(voteRankList);
    }
}
