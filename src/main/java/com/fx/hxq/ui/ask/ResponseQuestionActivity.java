/*
 * Runs a timed quiz session against the server. The user picks one of four answer options, can
 * spend points or owned items on an erase or double-score prop, and moves toward a target score.
 * Loading starts a session, and the serial number it returns keys every later question, answer and
 * prop request. Responses come back through dealDatas and dealErrors, which chain the next
 * question, stop or restart the 15-step countdown, and open the result screen when the session
 * ends. Broadcasts and handler messages drive the network-lost dialog, coin refreshes and closing
 * the screen. Several empty protected hooks let subclasses react to each step.
 */
package com.fx.hxq.ui.ask;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.CurResultInfo;
import com.fx.hxq.ui.ask.bean.ErasePropInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.QuestionItemInfo;
import com.fx.hxq.ui.ask.bean.QuestionLadderInfo;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.fx.hxq.view.VerticalProgressBar;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SAnimUtils;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

public class ResponseQuestionActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.pb_left)
    VerticalProgressBar leftProgreeBar;
    @BindView(R.id.tv_mine_score)
    TextView tvMineScore;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_top_cover)
    ImageView ivTopCover;
    @BindView(R.id.rq_item1)
    ResponseQaItemView rqItem1;
    @BindView(R.id.rq_item2)
    ResponseQaItemView rqItem2;
    @BindView(R.id.rq_item3)
    ResponseQaItemView rqItem3;
    @BindView(R.id.rq_item4)
    ResponseQaItemView rqItem4;
    /**
     * Holds the four option views in the order rqItem1 to rqItem4, so an index here is the
     * position passed to the click listener and the slot an answer option fills.
     */
    ResponseQaItemView[] qaViews;
    @BindView(R.id.tv_remain_score)
    TextView tvRemainScore;
    @BindView(R.id.iv_erase)
    ImageView ivErase;
    @BindView(R.id.ll_erase)
    LinearLayout llErase;
    @BindView(R.id.ll_double_gain)
    LinearLayout llDoubleGain;
    @BindView(R.id.tv_erase)
    TextView tvErase;
    @BindView(R.id.tv_double_gain)
    TextView tvDoubleGain;
    @BindView(R.id.tv_page_count)
    TextView tvPageCount;
    @BindView(R.id.tv_cur_page)
    TextView tvCurPage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_double)
    ImageView ivDouble;
    AvatarHangingHelper avatarHangingHelper;
    /**
     * ladderInfo comes from the session start. nextQuestion holds the current question and is
     * cleared whenever a new question or a prop is requested.
     */
    QuestionLadderInfo ladderInfo, nextQuestion;
    LibraryInfo userInfo;
    /**
     * The option view the user tapped for the current question, or null after a new question
     * arrives, so a late submit finds nothing to submit.
     */
    ResponseQaItemView curView;
    RankNetBrokenDialog rankNetBrokenDialog;

    /**
     * Request codes given to requestData so that dealDatas and dealErrors can tell which call a
     * response or an error belongs to.
     */
    final int REQUEST_QUESTION_INFO = 0, REQUEST_SUBMIT = 1, REQUEST_NEXT_QUESTION = 2, REQUEST_USER_PROP = 3,
            REQUST_PROP =4;
    /**
     * Session serial number from the start response, sent as serNum with each later request and
     * passed on to the result screen.
     */
    String roomeNumber;
    protected long roomId, questionId;
    int levelCode;
    boolean PK_MODE = false;
    long repositoryId;
    /**
     * Set when a prop is used on the current question and reset by updateIntegral when the next
     * question loads, so each prop can be used at most once per question.
     */
    boolean doublePropUsed, erasePropUsed;

    /**
     * Points still owed for prop uses that cost points, 50 per use, settled by the prop response
     * or refunded on its error.
     */
    int costIntegral;


    @Override
    protected int setTitleId() {
        return R.string.title_star_series;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_questions;
    }

    @Override
    protected void initData() {
        avatarHangingHelper = AvatarHangingHelper.getInstance();
        removeTitle();
        setLayoutFullscreen();
        SAnimUtils.rotationRepeat(ivTime);
        initViews();
        init();
        loadData();
        initBroadcast("android.net.conn.CONNECTIVITY_CHANGE", "NOTIFY_REFRESH_COIN", "ASK_REJECT_ENTER_ROOM");
    }

    @Override
    protected void onMsgReceiver(int what, Intent intent) {
        super.onMsgReceiver(what, intent);
        switch (what) {
            // Checks only mobile and Wi-Fi networks. The first connected one reports the network
            // as back and stops the scan. If none is connected, or there is no connectivity
            // service, the broken-network dialog is raised. A null network list sends nothing.
            case 0:
                Logs.i("newtWordk:::");
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivity == null) {
                    myHandlder.sendEmptyMessage(MSG_NETWORDK_BROKEN);
                    Logs.i("newtWordk:::");
                } else {
                    Logs.i("newtWordk:::");
                    NetworkInfo[] infos = connectivity.getAllNetworkInfo();
                    if (infos != null) {
                        boolean isConnect = false;
                        for (int i = 0; i < infos.length; i++) {
                            NetworkInfo io = infos[i];
                            if (io.getType() == ConnectivityManager.TYPE_MOBILE || io.getType() == ConnectivityManager.TYPE_WIFI) {
                                Logs.i("newtWordk:::" + io.getType() + ",,," + io.getState());
                                if (io.getState() == NetworkInfo.State.CONNECTED) {
                                    isConnect = true;
                                    myHandlder.sendEmptyMessage(MSG_NET_CONNECTED);
                                    break;
                                }
                            }

                        }
                        if (!isConnect) {
                            myHandlder.sendEmptyMessage(MSG_NETWORDK_BROKEN);
                        }
                    }
                }
                break;
            case 1:
                // Refreshes only the remaining-points label and leaves the prop flags and icons as
                // they are.
                updateIntegralOnly();
                break;
            case 2:
                finish();
                break;
        }
    }

    protected void init() {
        levelCode = JumpTo.getInteger(this);
        userInfo = (LibraryInfo) JumpTo.getObject(this);
        repositoryId = JumpTo.getLong(this);
    }

    private void initViews() {
        updateIntegral();
        AskHelper.setRepeatBitmap(ivTopCover);
        handleUserView();
        qaViews = new ResponseQaItemView[]{rqItem1, rqItem2, rqItem3, rqItem4};
        // A tap locks the options by disabling the chosen one, so checkAnswerSelected rejects
        // further taps. Clearing unSubmit stops the countdown from auto-submitting a blank answer.
        // The submit itself runs 300 ms later and is skipped if curView was cleared by a newly
        // arrived question in the meantime.
        for (int i = 0; i < 4; i++) {
            qaViews[i].setListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    if (checkAnswerSelected()) {
                        Logs.i("不可点击");
                        return;
                    }
                    curView = qaViews[position];
                    curView.setClickAble(false);
                    onAnswerItemViewClicked(position, curView);
                    myHandlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unSubmit = false;
                            if (curView != null) {
                                requestSubmit(curView.getContent());
                            }
                        }
                    }, 300);
                }
            });
        }
    }

    protected void onAnswerItemViewClicked(int position, ResponseQaItemView curView) {

    }

    /**
     * Returns the first option whose text equals the answer, or null when no option matches.
     */
    protected ResponseQaItemView getAnswerView(String answer) {
        for (ResponseQaItemView view : qaViews) {
            if (view.getContent().equals(answer)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Runs on every new question. It makes both props usable again and shows both prop icons in
     * their setMutatePic form when the user has fewer than 50 points, the same threshold onClick
     * checks.
     */
    protected void updateIntegral() {
        erasePropUsed = false;
        doublePropUsed = false;
        STextUtils.setSpliceText(tvRemainScore, "剩余积分: ", HxqUser.USER_INTEGRAL + "");
        if (HxqUser.USER_INTEGRAL < 50) {
            SUtils.setMutatePic(ivErase, R.drawable.wenda_daoju_xiaochu);
            SUtils.setMutatePic(ivDouble, R.drawable.wenda_daoju_jifen);
        } else {
            SUtils.setPicResource(ivErase, R.drawable.wenda_daoju_xiaochu);
            SUtils.setPicResource(ivDouble, R.drawable.wenda_daoju_jifen);
        }
    }

    protected void disableEraseProp() {
        erasePropUsed = true;
        Logs.i("设置道具不可点击");
        // The bitmap is cleared before the mutated picture is set, and layout and redraw are then
        // requested so the used state shows at once.
        ivErase.setImageBitmap(null);
        SUtils.setMutatePic(ivErase, R.drawable.wenda_daoju_xiaochu);
        ivErase.requestLayout();
        ivErase.invalidate();
    }

    protected void disableDoubleProp() {
        doublePropUsed = true;
        ivDouble.setImageBitmap(null);
        SUtils.setMutatePic(ivDouble, R.drawable.wenda_daoju_jifen);
        ivDouble.requestLayout();
        ivDouble.invalidate();
    }

    protected void updateIntegralOnly() {
        STextUtils.setSpliceText(tvRemainScore, "剩余积分: ", HxqUser.USER_INTEGRAL + "");
    }


    /**
     * Any option that is not clickable means an answer is already pending, because a tap disables
     * its own view and setClickAble re-enables all four.
     */
    private boolean checkAnswerSelected() {
        for (int i = 0; i < 4; i++) {
            ResponseQaItemView viw = qaViews[i];
            if (!viw.isClickAble()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the session for the chosen repository and level. Its response supplies the serial
     * number and triggers the first question.
     */
    private void requestLadderInfo() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("repositoryId", repositoryId);
        parameter.put("code", levelCode);
        parameter.setDisableCache();
        requestData(REQUEST_QUESTION_INFO, QuestionLadderInfo.class, parameter, Server.SERVER + "qus/person/start", true);
    }

    protected void requestSubmit(String content) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("answer", content);
        parameter.put("questionId", questionId);
        parameter.put("serNum", roomeNumber);
        parameter.setDisableCache();
        requestData(REQUEST_SUBMIT, CurResultInfo.class, parameter, Server.SERVER + "qus/person/submitAnswer", true);
    }

    /**
     * Needs roomeNumber from the session start. Clearing nextQuestion first keeps a stale question
     * from being treated as current while the request is in flight.
     */
    protected void requestNextQuestion() {
        nextQuestion = null;
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("serNum", roomeNumber);
        parameter.setDisableCache();
        requestData(REQUEST_NEXT_QUESTION, QuestionLadderInfo.class, parameter, Server.SERVER + "qus/person/getQuestion", true);
    }


    @Override
    protected void loadData() {
        // The session start and the prop list are requested independently. The prop response only
        // updates the prop labels.
        requestLadderInfo();
        reqeustProp();
    }

    /**
     * Asks for category 3 props. The labels filled from the response decide whether a later prop
     * use is counted as costing points.
     */
    protected void reqeustProp() {
        SummerParameter parameter = Const.getBasicParameters();
        parameter.put("category", 3);
        parameter.putLog("问答道具");
        requestData(REQUST_PROP, StarPropInfo.class, parameter, Server.with("prop/getProps"), true);
    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        switch (requstCode) {
            // Server code 30403 on a question fetch retries the fetch, and 30402 ends the session.
            // Other codes fall through to the base handling only.
            case REQUEST_NEXT_QUESTION:
                if (requestType != null) {
                    if (requestType.equals("30403")) {
                        requestNextQuestion();
                    } else if (requestType.equals("30402")) {
                        finishPK();
                    }
                }
                break;
            // On a submit error, 30403 stops the countdown and moves on to a new question. In
            // every case the options are re-enabled so the user can answer again.
            case REQUEST_SUBMIT:
                if (requestType != null) {
                    if (requestType.equals("30403")) {
                        removeCountMsg();
                        requestNextQuestion();
                    }
                }
                setClickAble();
                break;
            case REQUEST_USER_PROP:
                // Refunds the pending charge for the failed prop, at most 50. The user's points
                // were never reduced, so only the counter changes, and the prop stays marked as
                // used for this question.
                costIntegral -= Math.min(costIntegral, 50);
                break;
        }
    }


    @Override
    protected void dealDatas(int requestCode, Object datas) {
        switch (requestCode) {
            case REQUEST_QUESTION_INFO:
                ladderInfo = (QuestionLadderInfo) datas;
                // Stores the serial number before requesting the first question, which needs it.
                // unSubmit stays false until that question arrives.
                roomeNumber = ladderInfo.getSerNum();
                unSubmit = false;
                requestNextQuestion();
                tvMineScore.setText((ladderInfo.getCurScore() + "/" + ladderInfo.getTargetScore()));
                context.sendBroadcast(new Intent("NOTIFY_COINS"));
                break;
            case REQUEST_SUBMIT:
                // Stops the countdown so the answered question cannot also time out and
                // auto-submit.
                myHandlder.removeMessages(MSG_QUESTION_COUNT);
                CurResultInfo resultInfo = (CurResultInfo) datas;
                setCurViewState(resultInfo.isCorrect());
                updateProgressBar(resultInfo);
                if (resultInfo.isEnd()) {
                    finishPK();
                } else {
                    requestNextQuestion();
                }
                break;
            case REQUEST_NEXT_QUESTION:
                // A new question resets the props, clears the tapped view, unlocks all options and
                // arms unSubmit, so the 15-step countdown auto-submits a blank answer if nothing
                // is chosen.
                updateIntegral();
                curView = null;
                setClickAble();
                unSubmit = true;
                nextQuestion = (QuestionLadderInfo) datas;
                handleQuestionView(nextQuestion);
                countQuestionTime = 15;
                countDown();
                break;
            case REQUEST_USER_PROP:
                // costIntegral holds 50 for each pending prop paid for with points; each response
                // settles at most one of them.
                int cost = Math.min(costIntegral, 50);
                HxqUser.USER_INTEGRAL -= cost;
                costIntegral -= cost;
                updateIntegralOnly();
                reqeustProp();
                SUtils.makeToast(context, "使用道具成功");
                // Each string returned by the server is matched against the option texts, and any
                // matching option is blanked.
                ErasePropInfo info = (ErasePropInfo) datas;
                String[] ans = info.getDatas();
                if (ans != null) {
                    for (String content : ans) {
                        eraseAnswer(content);
                    }
                }
                break;
            // N001 is the erase prop and N002 the double prop. An owned count shows as a number
            // with 个, and a count of zero shows the point price with 积分. onClick looks for that 积分
            // text to decide whether a use costs points.
            case REQUST_PROP:
                List<StarPropInfo> propInfos = (List<StarPropInfo>) datas;
                for (StarPropInfo info1 : propInfos) {
                    String code = info1.getCode();
                    if (TextUtils.isEmpty(code)) {
                        continue;
                    }
                    if (code.equals("N001")) {
                        int erazeSize = info1.getNum();
                        if (erazeSize != 0) {
                            tvErase.setText(erazeSize + "个");
                        } else {
                            tvErase.setText(info1.getIntegral() + "积分");
                        }
                    } else if (code.equals("N002")) {
                        int doubleSize = info1.getNum();
                        if (doubleSize != 0) {
                            tvDoubleGain.setText(doubleSize + "个");
                        } else {
                            tvDoubleGain.setText(info1.getIntegral() + "积分");
                        }
                    }
                }
                break;
        }
    }

    protected void removeCountMsg() {
        myHandlder.removeMessages(MSG_QUESTION_COUNT);
    }

    /**
     * Passes the level, serial number and library info to the result screen, then closes this one.
     */
    protected void finishPK() {
        Intent intent = new Intent(context, QuestionReultActivity.class);
        intent.putExtra("levelCode", levelCode);
        intent.putExtra(JumpTo.TYPE_STRING, roomeNumber);
        intent.putExtra(JumpTo.TYPE_OBJECT, userInfo);
        context.startActivity(intent);
        finish();
    }

    protected void setCurViewState(boolean isCorrect) {
        if (curView != null) {
            curView.setResult(isCorrect);
        }
    }

    /**
     * Empty content is ignored. Every option whose text matches exactly is blanked, including
     * duplicates.
     */
    protected void eraseAnswer(String content) {
        if (!TextUtils.isEmpty(content)) {
            for (int i = 0; i < 4; i++) {
                ResponseQaItemView view = qaViews[i];
                String ans = view.getContent();
                if (ans.equals(content)) {
                    view.setContent("");
                }
            }
        }
    }

    protected void setClickAble() {
        for (int i = 0; i < 4; i++) {
            ResponseQaItemView view = qaViews[i];
            view.setClickAble(true);
        }
    }

    /**
     * Example: a target of 100 and a current score of 120 fill the bar and show the finish mark.
     * At 80 the bar is partly filled and the mark is hidden.
     */
    private void updateProgressBar(CurResultInfo resultInfo) {
        int total = resultInfo.getTargetScore();
        int cur = resultInfo.getCurrentScore();
        leftProgreeBar.setMax(total);
        leftProgreeBar.setProgress(cur);
        tvMineScore.setText(cur + "/" + total);
        if (cur >= total) {
            ivFinish.setVisibility(View.VISIBLE);
        } else {
            ivFinish.setVisibility(View.GONE);
        }
    }

    /**
     * A null question is ignored. The onNextQuestion hook runs before the options are filled, and
     * the sequence label is updated last.
     */
    protected void handleQuestionView(QuestionLadderInfo ladderInfo) {
        if (ladderInfo != null) {
            QuestionItemInfo questionItemInfo = ladderInfo.getQuestion();
            onNextQuestion(questionItemInfo);
            setQuestionView(questionItemInfo);
            tvCurPage.setText(ladderInfo.getQueSequence() + "");
        }
    }

    protected void onNextQuestion(QuestionItemInfo questionItemInfo) {

    }

    protected void setQuestionView(QuestionItemInfo questionItemInfo) {
        Logs.i("Stomp:" + questionItemInfo);
        if (questionItemInfo != null) {
            // questionId is what requestSubmit sends with the answer, so it must be set before any
            // option can be tapped.
            questionId = questionItemInfo.getId();
            String option = questionItemInfo.getAnswerOptions();
            Logs.i("Stomp:" + option);
            // Options are split on commas and only the first four are used. Example: "A,B,C" fills
            // the first three views and leaves the fourth with its previous text, while a string
            // with no comma leaves all four views unchanged.
            if (option != null && option.contains(",")) {
                String[] optionArray = option.split(",");
                int length = optionArray.length;
                for (int i = 0; i < length; i++) {
                    if (i < 4) {
                        ResponseQaItemView view = qaViews[i];
                        view.clearResultStatus();
                        view.setClickAble(true);
                        view.setContent(optionArray[i]);
                    }
                }
            }
            STextUtils.setNotEmptText(tvTitle, questionItemInfo.getTitle());
            String media = questionItemInfo.getMedia();
            // An empty media value hides the cover image. Otherwise the image is loaded at size
            // 300, with a placeholder icon.
            if (TextUtils.isEmpty(media)) {
                ivCover.setVisibility(View.GONE);
            } else {
                ivCover.setVisibility(View.VISIBLE);
                SUtils.setPic(ivCover, media, 300, R.drawable.default_icon_triangle);
            }
            setUserView(questionItemInfo);
        }
    }

    /**
     * Subclasses can override this to show other details of the question's author.
     */
    protected void setUserView(QuestionItemInfo questionItemInfo) {
        STextUtils.setSpliceText(tvAuthor, "出题者:", questionItemInfo.getAuthorName());
    }


    private void handleUserView() {
        // Fills the header from the static user data: avatar with hanging frame at size 150, name
        // and grade name.
        avatarHangingHelper.setAvatarHangingWithAvatarSize(ivAvatar, HxqUser.USER_ICON, HxqUser.USER_HANGING, 150);
        STextUtils.setNotEmptText(tvName, HxqUser.USER_NAME);
        STextUtils.setNotEmptText(tvNick, HxqUser.GRADE_NAME);
        Logs.i("HxqUser.GRADE_NAME:" + HxqUser.GRADE_NAME);
    }

    @OnClick({R.id.ll_erase, R.id.ll_double_gain})
    @Override
    public void onClick(View v) {
        // Both props need at least 50 points even when an owned item will be used, and each can be
        // used once per question. The point cost is added to costIntegral only when the label
        // shows a price, and the icon is disabled before the request is sent.
        switch (v.getId()) {
            case R.id.ll_erase:
                if (!erasePropUsed) {
                    if (HxqUser.USER_INTEGRAL >= 50) {
                        disableEraseProp();
                        if (tvErase.getText().toString().contains("积分")) {
                            costIntegral += 50;
                        }
                        useProp("N001");
                    }
                }
                break;
            case R.id.ll_double_gain:
                if (HxqUser.USER_INTEGRAL >= 50) {
                    if (!doublePropUsed) {
                        disableDoubleProp();
                        if (tvDoubleGain.getText().toString().contains("积分")) {
                            costIntegral += 50;
                        }
                        useProp("N002");
                    }
                }
                break;

        }
    }

    /**
     * Clears nextQuestion and asks the server to apply the prop to this session. The response may
     * list options to erase.
     */
    protected void useProp(String code) {
        nextQuestion = null;
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("code", code);
        parameter.put("serNum", roomeNumber);
        parameter.setDisableCache();
        requestData(REQUEST_USER_PROP, ErasePropInfo.class, parameter, Server.SERVER + "qus/person/useProp", true);
    }

    /**
     * Handler message codes, kept apart from the request codes so handleMsg cases cannot clash
     * with them.
     */
    final int MSG_QUESTION_COUNT = 1001, MSG_NETWORDK_BROKEN = 1002, MSG_NET_CONNECTED = 1003;
    int countQuestionTime = 15;

    @Override
    public void handleMsg(int what, Object obj) {
        super.handleMsg(what, obj);
        switch (what) {
            case MSG_QUESTION_COUNT:
                countDown();
                break;
            case MSG_NETWORDK_BROKEN:
                // Any dialog already showing is cancelled first, so repeated drops show one
                // dialog. Its button closes the screen.
                if (rankNetBrokenDialog != null) {
                    rankNetBrokenDialog.cancel();
                }
                rankNetBrokenDialog = new RankNetBrokenDialog(context, new OnSimpleClickListener() {
                    @Override
                    public void onClick(int position) {
                        finish();
                    }
                });
                rankNetBrokenDialog.show();
                break;
            case MSG_NET_CONNECTED:
                Logs.i("rankNetBrokenDialog:" + rankNetBrokenDialog);
                // Hides the broken-network dialog if one exists, then calls the reconnect hook for
                // subclasses.
                if (rankNetBrokenDialog != null) {
                    rankNetBrokenDialog.cancel();
                }
                netReConnected();
                break;
        }
    }

    protected void netReConnected() {

    }

    /**
     * Shows the current value, decrements it and schedules the next tick in one second. Example:
     * starting at 15, the ticks show 15 down to 0, and when the value reaches -1 the blank answer
     * is auto-submitted and the tick just scheduled is removed.
     */
    private void countDown() {
        tvTime.setText(countQuestionTime + "");
        countQuestionTime--;
        myHandlder.sendEmptyMessageDelayed(MSG_QUESTION_COUNT, 1000);
        if (countQuestionTime == -1) {
            autoSubmit();
            myHandlder.removeMessages(MSG_QUESTION_COUNT);
        }

    }

    protected void startCount() {
        countQuestionTime = 15;
        countDown();
    }

    /**
     * Starts from 18 instead of 15, giving three extra steps before the auto-submit.
     */
    protected void firstCount() {
        countQuestionTime = 18;
        countDown();
    }

    /**
     * True only while a question is open and unanswered. A tap or the session start clears it, and
     * a new question sets it.
     */
    boolean unSubmit;

    /**
     * Sends an empty answer only if the user has not picked one.
     */
    protected void autoSubmit() {
        if (unSubmit) {
            requestSubmit("");
        }
    }
}
