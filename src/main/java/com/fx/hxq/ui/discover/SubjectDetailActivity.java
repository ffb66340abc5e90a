/*
 * Shows one subject's detail screen. onCreateContentView reads the subject id with JumpTo.getLong,
 * inflates the content layout and wires the tag group, the three related lists, the comment list
 * and a foldable web view. loadData posts the detail request on the first page and asks
 * CommentHelper for comments on every page. dealDatas hands the SubjectDetailResp to
 * refreshSubjectContentView, which fills the lists, tags, header media, title, date and
 * description HTML. The htmlContent field is shared by the fold listener and the refresh code:
 * folding loads a rewritten copy, and unfolding restores the raw HTML.
 */
package com.fx.hxq.ui.discover;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.bean.SubjectContent;
import com.fx.hxq.ui.discover.bean.SubjectDetail;
import com.fx.hxq.ui.discover.bean.SubjectDetailResp;
import com.fx.hxq.ui.fun.FunStarwarAdapter;
import com.fx.hxq.ui.fun.WelfareAdapter;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.view.TitleListView;
import com.fx.hxq.view.foldlayout.FoldLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.web.SWebviewClient;

import java.util.ArrayList;
import java.util.List;

public class SubjectDetailActivity extends BaseVideoActivity {
    private TextView tvSubjectTitle;
    private TextView tvDate;
    private TagGroup tgGroup;
    private WebView wvContent;
    private FoldLayout flContent;
    private TitleListView lvStarWar;
    private TitleListView lvVote;
    private TitleListView lvIntelligence;
    private CommentHelper mCommentHelper;
    /**
     * Set at the start of onCreateContentView, before initComment builds CommentHelper with it, so
     * comments, the detail request and the "more" jumps all use the same id.
     */
    private long mSubjectId;
    /**
     * Null until a detail response carries a subject, and replaced by each later response;
     * onRightClick does nothing while it is null.
     */
    private SubjectContent mSubjectContent;

    @Override
    protected int getHeadTitle() {
        return R.string.subject_detail;
    }

    @Override
    protected View onCreateContentView() {
        // Must stay ahead of initComment below, which passes this id into the CommentHelper
        // constructor.
        mSubjectId = JumpTo.getLong(this);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_subject_detail_content, null);
        tvSubjectTitle = fv(rootView, R.id.tv_subject_title);
        tvDate = fv(rootView, R.id.tv_date);
        tgGroup = fv(rootView, R.id.tg_group);
        wvContent = fv(rootView, R.id.wv_content);
        flContent = fv(rootView, R.id.fl_content);
        // Exposes VideoHandleJavascriptInterface to page scripts under the name "imagelistner", so
        // script in the loaded HTML can call into it.
        wvContent.addJavascriptInterface(
                new VideoHandleJavascriptInterface(this), "imagelistner");
        wvContent.setWebViewClient(new SWebviewClient(wvContent, true, null));
        // Folding scrolls the page back to the top and shows the rewritten HTML. Unfolding reloads
        // the raw description through BaseUtils.setWebViewContent.
        flContent.setOnFoldListener(new FoldLayout.OnFoldListener() {
            @Override
            public void onFolded() {
                // The scroll is skipped when the page is already at the top. postDelayed runs it
                // 50 ms later from the view's queue rather than inside the fold callback.
                if (svContent.getScrollY() != 0) {
                    svContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            svContent.smoothScrollTo(0, 0);
                        }
                    }, 50);
                }
                loadUnplayableHtml();
            }

            @Override
            public void onUnfolded() {
                BaseUtils.setWebViewContent(wvContent, htmlContent);
            }
        });
        initGroup();
        initStarWar(rootView);
        initVote(rootView);
        initIntelligence(rootView);
        initComment(rootView);
        return rootView;
    }

    /**
     * Does nothing when htmlContent is null, empty or 200 characters or shorter, so short
     * descriptions keep whatever setWebViewContent loaded. Otherwise it prepends a script tag for
     * the bundled gifffer.min.js asset and rewrites the image attributes. It then wraps the result
     * in a UTF-8 page with a fixed device-width viewport and CSS that caps images at 100% width,
     * and loads it with an empty base URL. Example: a 500-character description is replaced, and a
     * 150-character one is left as is.
     */
    private void loadUnplayableHtml() {
        Logs.i("htmlContent:" + htmlContent);
        if (!TextUtils.isEmpty(htmlContent) && htmlContent.length() > 200) {
            String scriptPath = "<script type=\"text/javascript\" " + "src=\"" + "file:///android_asset/gifffer" + ".min" + ".js"
                    + "\"></script> ";
            // replaceAll takes a regex, but "img src" has no special characters, so it matches
            // that exact text, case-sensitive and with one space. A tag written as "IMG SRC" keeps
            // its src attribute.
            String conten = scriptPath + htmlContent.replaceAll("img src", "img data-gifffer");
            String htmlText2 = "<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                    + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, "
                    + "maximum-scale=1.0, minimum-scale=1.0\">" + "<style>img{max-width:100%;height:auto;};video{width:100%;};</style> " + conten + "</html>";
            Logs.i("conten:" + conten);
            wvContent.loadDataWithBaseURL("", htmlText2, "text/html", "utf-8", "");
        }

    }

    /**
     * Styles the tag group and gives it a fixed title made of the related-group string plus ":". A
     * tag click opens CircleDetailActivity with the id of the tag at that position. The tags are
     * set in refreshSubjectContentView.
     */
    private void initGroup() {
        tgGroup.setTextNormalColor(getResColor(R.color.grey_66));
        tgGroup.setTextSelectedColor(getResColor(R.color.grey_ba));
        tgGroup.setNormalBackground(R.drawable.sh_grey66_45_1);
        tgGroup.setVerticalPadding(0);
        tgGroup.setAddMoreRow();
        TextView tvTitle = new TextView(context);
        // Width wraps the text and height is fixed at 18dp, converted to pixels by SUtils.getDip.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SUtils.getDip(context, 18));
        tvTitle.setLayoutParams(lp);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(getString(R.string.title_related_group) + ":");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.grey_33));
        tgGroup.setTitleView(tvTitle);
        tgGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // position indexes the UserTagInfo list built in refreshSubjectContentView, so the
                // id passed is the xUserId of the matching GroupInfo.
                JumpTo.getInstance().commonJump(context,
                        CircleDetailActivity.class, tgGroup.getTags().get(position)
                                .getId());
            }
        });
    }

    /**
     * Shows at most one event. "More" logs a click event and opens RelatedMoreActivity with the
     * subject id and the extra value 2. The vote and intelligence lists below follow the same
     * pattern with 3 and 4.
     */
    private void initStarWar(View rootView) {
        lvStarWar = fv(rootView, R.id.lv_star_war);
        lvStarWar.setTitle(R.string.title_related_start_war);
        lvStarWar.setMaxCount(1);
        lvStarWar.setListAdapter(new FunStarwarAdapter(context));
        lvStarWar.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("subject_star_war_more");
                JumpTo.getInstance().commonJump(context, RelatedMoreActivity.class,
                        mSubjectId, 2);
            }
        });
    }

    /**
     * Same pattern as initStarWar: WelfareAdapter, one item, extra value 3.
     */
    private void initVote(View rootView) {
        lvVote = fv(rootView, R.id.lv_vote);
        lvVote.setTitle(R.string.title_related_vote);
        lvVote.setMaxCount(1);
        lvVote.setListAdapter(new WelfareAdapter(context));
        lvVote.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("subject_vote_more");
                JumpTo.getInstance().commonJump(context, RelatedMoreActivity.class,
                        mSubjectId, 3);
            }
        });
    }

    /**
     * Shows up to three articles and passes extra value 4 to RelatedMoreActivity.
     */
    private void initIntelligence(View rootView) {
        lvIntelligence = fv(rootView, R.id.lv_intelligence);
        lvIntelligence.setTitle(R.string.title_related_intelligence);
        lvIntelligence.setMaxCount(3);
        lvIntelligence.setListAdapter(new RelatedIntelligenceAdapter(context));
        lvIntelligence.setOnMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("subject_intelligence_more");
                JumpTo.getInstance().commonJump(context, RelatedMoreActivity.class,
                        mSubjectId, 4);
            }
        });
    }

    /**
     * bindMoreRefreshView connects this recycler to the base class's load-more paging, which
     * drives loadData. CommentHelper gets the subject id and the value 9.
     */
    private void initComment(View view) {
        NRecycleView nvComment = fv(view, R.id.nv_comment);
        bindMoreRefreshView(nvComment);
        mCommentHelper = new CommentHelper(this, mSubjectId, 9);
        mCommentHelper.withNReceylerView(nvComment);
    }

    /**
     * pageIndex 0 is the first load or a refresh: it resets the comment helper and refetches the
     * subject detail. Later pages only append comments, because requestCommentsData runs on every
     * call.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (pageIndex == 0) {
            mCommentHelper.initRefresh();
            requestSubjectDetail();
        }
        mCommentHelper.requestCommentsData();
    }

    /**
     * Sends the subject id as "id" to Server.SUBJECT_DETAIL under request code 0. The reply is
     * parsed as SubjectDetailResp and delivered to dealDatas.
     */
    private void requestSubjectDetail() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", mSubjectId);
        parameter.putLog("专题详情");
        requestData(0, SubjectDetailResp.class, parameter, Server.SUBJECT_DETAIL, true);
    }

    /**
     * Casts every result to SubjectDetailResp without checking requestCode. A null response or
     * missing datas leaves the screen unchanged.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        SubjectDetailResp resp = (SubjectDetailResp) obj;
        if (resp != null && resp.getDatas() != null) {
            refreshSubjectContentView(resp.getDatas());
        }
    }

    /**
     * The share title is the current title text between "#" marks followed by a fixed invitation.
     * The URL splices ShareModule.SUBJECT_DETAIL with the id as text, e.g. id 42 gives
     * spliceText(SUBJECT_DETAIL, "42").
     */
    @Override
    void onRightClick() {
        if (mSubjectContent != null) {
            DialogShare shareDialog = new DialogShare(context);
            ShareEntity shareEntity = new ShareEntity().withTitle("#" + tvSubjectTitle.getText()
                    + "#，这里都是TA，快来和我一起交流。").withUrl(STextUtils.spliceText(ShareModule.SUBJECT_DETAIL, mSubjectId + ""));
            shareEntity.setContentId(mSubjectId + "");
            shareDialog.setShareCount(6);
            shareDialog.withShareEntity(shareEntity);
            shareDialog.show();
            CUtils.onClick("subjectdetail_share");
        }
    }

    @Override
    protected void onHeadPlayButtonClick() {
        super.onHeadPlayButtonClick();
        CUtils.onClick("subject_head_play");
    }

    /**
     * The three lists are refreshed before anything else, even when the subject itself is missing.
     * The tag group is hidden when SUtils.isEmptyArrays reports the group list empty. Each
     * GroupInfo becomes a UserTagInfo, with its xUserId as the id and its xRealname as the name. A
     * null list yields an empty tag list.
     */
    private void refreshSubjectContentView(SubjectDetail detail) {
        lvStarWar.refresh(detail.getEventList());
        lvVote.refresh(detail.getActivityList());
        lvIntelligence.refresh(detail.getArticleList());

        List<GroupInfo> xUserList = detail.getxUserList();
        tgGroup.setVisibility(SUtils.isEmptyArrays(xUserList) ? View.GONE : View.VISIBLE);
        List<UserTagInfo> userInfos = new ArrayList<>();
        if (xUserList != null) {
            for (GroupInfo info : xUserList) {
                UserTagInfo userInfo = new UserTagInfo();
                userInfo.setId(info.getxUserId());
                userInfo.setName(info.getxRealname());
                userInfos.add(userInfo);
            }
        }
        tgGroup.setTags(userInfos);

        // When there is no video URL only the head image is shown; otherwise the video plays with
        // the head image passed along. The date is formatted as "yyyy-MM-dd HH:mm" into the
        // update-time label. An empty description hides the fold layout.
        mSubjectContent = detail.getSubject();
        if (mSubjectContent != null) {
            String videoUrl = mSubjectContent.getVideoUrl();
            if (STextUtils.isEmpty(videoUrl)) {
                showHeadImage(mSubjectContent.getHeadImg());
            } else {
                showVideoPlay(videoUrl, mSubjectContent.getHeadImg());
            }

            tvSubjectTitle.setText(mSubjectContent.getTitle());
            tvDate.setText(String.format(getString(R.string.label_update_time),
                    SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", mSubjectContent.getPublishTime())));
            htmlContent = mSubjectContent.getDescription();
            if (STextUtils.isEmpty(htmlContent)) {
                flContent.setVisibility(View.GONE);
            } else {
                flContent.setVisibility(View.VISIBLE);
                // The raw HTML is loaded first, then loadUnplayableHtml immediately replaces it
                // when the description is longer than 200 characters, as happens when folding.
                BaseUtils.setWebViewContent(wvContent, htmlContent);
                loadUnplayableHtml();
            }
        }
    }

    /**
     * Holds the latest subject's raw description and is read by the fold listener and
     * loadUnplayableHtml. It stays null until a response with a subject arrives.
     */
    String htmlContent;
}
