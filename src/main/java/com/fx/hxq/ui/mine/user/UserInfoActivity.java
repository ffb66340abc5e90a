/*
 * Shows and edits the current user's profile: avatar, nickname, sex, birthday, signature, tags,
 * interests and affinity relationships. initData appends the rows to llParent. The profile comes
 * from the launching intent or, failing that, from a getUserInfoByParam request whose reply
 * reaches dealDatas under REQUST_USER_DETAIL. initUserInfo and injectDataToView then render it.
 * Edits go through dialogs or child screens started for a result and handled in onActivityResult.
 * Single-field changes are posted by updateUserInfo and acknowledged in dealDatas by request code,
 * and onStop broadcasts two refresh intents.
 */
package com.fx.hxq.ui.mine.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.SelectPhotoHelper;
import com.fx.hxq.ui.mine.bean.UserAffinityInfo;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.fx.hxq.ui.mine.bean.UserDetailInfo;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.DatePicker;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户资料修改
 */
public class UserInfoActivity extends BaseActivity implements OnClickListener {

    /**
     * Container that addTitleView and addUserNameView append rows to, so the order of calls in
     * initData is the order on screen.
     */
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_avatar)
    RelativeLayout llAvatar;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;

    /**
     * Value views returned by addUserNameView rather than bound by ButterKnife; each stays null
     * until initData creates its row.
     */
    TextView tvName;
    TextView tvSex;
    TextView tvBirth;
    TextView tvSignature;
    /**
     * Last choice made in the sex dialog, "男" or "女"; while null the dialog preselects "男".
     */
    String userSex;

    TextView tvMark;
    TextView tvHobbit;

    TextView tvRelation;
    /**
     * XuserId of the affinity marked as life relation, copied onto the "无" entry of the relation
     * dialog; 0 when none is marked.
     */
    long defaultRelationId;
    /**
     * Index into the relation dialog list, which has "无" at 0, so affinity i sits at i + 1.
     */
    int defaultRelationPosition;

    SelectPhotoHelper selectPhotoHelper;

    /**
     * Interests from the detail info, replaced by the list returned from the interest screen and
     * passed back to it on the next visit.
     */
    List<UserTagInfo> userInterest;
    /**
     * Set to true by every successful response in dealDatas and by each handled OK result in
     * onActivityResult.
     */
    boolean shouldNotify;


    UserDetailInfo userDetailInfo;
    UserBaseInfo userInfo;
    List<UserAffinityInfo> userAffinitys;
    /**
     * Value views of the affinity rows, index-aligned with userAffinitys so an edit result for
     * item i updates view i.
     */
    List<TextView> userAffinityViews;
    /**
     * Birthday as "yyyy-MM-dd" text, parsed back by position in updateUserBirthday.
     */
    String userBirthday;
    /**
     * Tags as last stored: comma-separated when taken from the server, "、"-joined after editing.
     */
    String userMark;
    String userHobbit;
    /**
     * Avatar path reported by the upload helper; once set it is written to HxqUser.USER_ICON on
     * each code-0 success.
     */
    String uploadedPath;
    String userSign;

    boolean avatarIsLoading;//头像是否正在上传时
    /**
     * Request codes for the child editor screens, dispatched in onActivityResult.
     */
    final int REQUEST_MARK = 1004;
    final int REQUEST_HOBBIT = 1005;
    final int REQUEST_SIGN = 1006;
    final int REQUEST_NAME = 1007;
    final int REQUEST_AFFINITY = 1008;

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        switch (requstCode) {
            case 0:
                SUtils.makeToast(context, errString);
                break;
        }
    }

    /**
     * Request code for the full profile load; 0, 1 and 2 are the generic field update, the
     * interest update and the sex update.
     */
    final int REQUST_USER_DETAIL = 3;

    @Override
    protected void dealDatas(int requestCode, Object data) {
        // Any successful reply, including the initial profile load, marks the profile as changed.
        shouldNotify = true;
        switch (requestCode) {
            case 0://修改用户信息成功
                // uploadedPath stays set after the first avatar upload, so later code-0 successes
                // such as a birthday change rewrite the same icon value.
                if (uploadedPath != null) {
                    HxqUser.USER_ICON = uploadedPath;
                }
                SUtils.makeToast(context, "修改成功");
                break;
            case 1://修改用户兴趣成功
                SUtils.makeToast(context, "修改成功");
                break;
            // The sex is committed to HxqUser.USER_SEX and userInfo only after the server accepts
            // it, reading the choice back from tvSex; "男" maps to 1 and "女" to 2, the same values
            // updateUserSex sends.
            case 2:
                SUtils.makeToast(context, "修改成功");
                if (userInfo != null) {
                    String content = tvSex.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        if (content.equals("男")) {
                            HxqUser.USER_SEX = 1;
                            userInfo.setSex(1);
                        } else if (content.equals("女")) {
                            HxqUser.USER_SEX = 2;
                            userInfo.setSex(2);
                        }
                    }
                }
                break;
            // Profile fetched by loadData replaces the base info and both lists, then the page is
            // rendered again through initUserInfo.
            case REQUST_USER_DETAIL:
                userDetailInfo = (UserDetailInfo) data;
                userAffinitys = userDetailInfo.getAffinity();
                userInfo = userDetailInfo.getBase();
                userInterest = userDetailInfo.getInterest();
                initUserInfo();
                break;
        }
    }

    @Override
    protected int setTitleId() {
        return R.string.profile_modify;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void initData() {
        // On success the path is stored and the userImg update is posted through runOnUiThread; on
        // failure message 0 goes to myHandlder and handleMsg shows a retry toast. Both clear
        // avatarIsLoading.
        selectPhotoHelper = new SelectPhotoHelper(context, new OnResponseListener() {
            @Override
            public void succeed(String uploadedPath) {
                UserInfoActivity.this.uploadedPath = uploadedPath;
                UserInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUserInfo("userImg", UserInfoActivity.this.uploadedPath);
                    }
                });
                avatarIsLoading = false;
            }

            @Override
            public void failure() {
                myHandlder.sendEmptyMessage(0);
                avatarIsLoading = false;
            }
        });
        selectPhotoHelper.setTargetView(ivAvatar, "user_avatar_change");

        // Profile passed by the launching screen, if any; without it loadData fetches it and
        // dealDatas renders it when the reply arrives.
        userDetailInfo = (UserDetailInfo) JumpTo.getObject(this);

        if (userDetailInfo != null) {
            userAffinitys = userDetailInfo.getAffinity();
            userInfo = userDetailInfo.getBase();
            userInterest = userDetailInfo.getInterest();
        } else {//加载用户信息
            loadData();
        }
        SUtils.setPicWithHolder(ivAvatar, HxqUser.USER_ICON, R.drawable.morentouxiang);

        // Title-bar button toggles between "编辑" and "完成" and enables or disables tvName to match;
        // tvName is assigned further down in initData, before any tap can occur.
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightTv.getText().equals("编辑")) {
                    rightTv.setText("完成");
                    tvName.setEnabled(true);
                } else {
                    rightTv.setText("编辑");
                    tvName.setEnabled(false);
                }
            }
        });

        llAvatar.setOnClickListener(this);
        // Each call appends a labelled row and returns its value view; hideLine is true for the
        // last row of a group (生日, 兴趣) so no divider follows it.
        tvName = addUserNameView("昵称", false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonResultJump(context, EditUserNameActivity.class, REQUEST_NAME);
            }
        });
        tvSex = addUserNameView("性别", false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSex();
            }
        });
        tvBirth = addUserNameView("生日", true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserBirthday();
            }
        });
        addTitleView("个性展示");
        tvSignature = addUserNameView("签名", false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonResultJump(context, EditSignatureActivity.class, REQUEST_SIGN);
            }
        });
        tvMark = addUserNameView("标签", false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the stored tag text into deletable UserTagInfo items for the tag
                // screen: commas become "、" and the text is split on it, so "a,b" gives items a
                // and b, and a single tag gives one item; an empty userMark passes null.
                String content = userMark;
                List<UserTagInfo> datas = null;
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains(",")) {
                        content = content.replaceAll(",", "、");
                    }
                    datas = new ArrayList<>();
                    if (content.contains("、")) {
                        String[] tagContents = content.split("、");
                        for (String tagName : tagContents) {
                            UserTagInfo tagInfo = new UserTagInfo();
                            tagInfo.setDeletable(true);
                            tagInfo.setName(tagName);
                            datas.add(tagInfo);
                        }
                    } else {
                        UserTagInfo tagInfo = new UserTagInfo();
                        tagInfo.setDeletable(true);
                        tagInfo.setName(content);
                        datas.add(tagInfo);
                    }
                }
                Logs.i("content:" + content);
                JumpTo.getInstance().commonResultJump(context, UserMarkActivity.class, datas, REQUEST_MARK);
            }
        });
        tvHobbit = addUserNameView("兴趣", true, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interest screen receives the current userInterest list, which may be null
                // before the profile has loaded.
                JumpTo.getInstance()
                        .commonResultJump(context, UserHobiitActivity.class,
                                userInterest, REQUEST_HOBBIT);
            }
        });
        addTitleView("亲密关系");
        tvRelation = addUserNameView("本命", false, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh list with a "无" entry at index 0 carrying defaultRelationId,
                // followed by a copy of userAffinitys, and opens the dialog at
                // defaultRelationPosition.
                final List<UserAffinityInfo> data = new ArrayList<>();
                if (userAffinitys != null) {
                    data.addAll(userAffinitys);
                }
                UserAffinityInfo info = new UserAffinityInfo();
                info.setName("无");
                info.setXuserId(defaultRelationId);
                data.add(0, info);
                SelctRelationDialog dialog = new SelctRelationDialog(context, defaultRelationPosition, data);
                dialog.setListener(new OnReturnObjectClickListener() {
                    @Override
                    public void onClick(Object object) {
                        UserAffinityInfo info = (UserAffinityInfo) object;
                        // Choosing "无" clears the row text; any other choice shows that affinity's
                        // name.
                        tvRelation.setText(info.getName().equals("无") ? "" : info.getName());
                        if (userAffinitys == null) {
                            return;
                        }
                        // Reference comparison against the "无" entry created above; that choice
                        // resets the position to 0.
                        if (object == data.get(0)) {
                            defaultRelationPosition = 0;
                            return;
                        }
                        // Otherwise the position becomes the matching affinity's index plus one to
                        // skip "无", e.g. the second affinity gives 2. The choice is kept locally
                        // and no request is sent from here.
                        for (int i = 0; i < userAffinitys.size(); i++) {
                            UserAffinityInfo item = userAffinitys.get(i);
                            if (item.getXuserId() == info.getXuserId()) {
                                defaultRelationPosition = i + 1;
                            }
                        }
                    }
                });
                dialog.show();
            }
        });
        // Renders whatever is already known; while the profile is still loading, userInfo and
        // userAffinitys are null, so only the nickname is filled.
        initUserInfo();
    }


    /**
     * 初始化页面（包括填充数据）
     */
    private void initUserInfo() {
        // Appends one row per affinity, labelled with its name and showing its relationship, and
        // records the life relation for the relation dialog.
        if (userAffinitys != null) {
            //填充亲密关系个数
            int size = userAffinitys.size();
            if (userAffinityViews != null) {
                // The view list is reset so that its indexes match userAffinitys again after a
                // reload.
                userAffinityViews.clear();
            } else {
                userAffinityViews = new ArrayList<>();
            }
            for (int i = 0; i < size; i++) {
                //循环添加亲密关系 各成员
                final UserAffinityInfo info = userAffinitys.get(i);
                final TextView tvStatus = addUserNameView(info.getName(), false, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpTo.getInstance()
                                .commonResultJump(context, UserAffinityActivity.class, info, REQUEST_AFFINITY);
                    }
                });
                userAffinityViews.add(tvStatus);
                tvStatus.setText(info.getRelationship());

                // When several affinities are marked as life relation, the last one in the list
                // wins.
                if (info.isLifeRelation()) {
                    tvRelation.setText(info.getName());
                    defaultRelationId = info.getXuserId();
                    defaultRelationPosition = i + 1;
                }
            }
        }
        // Nickname first comes from the global HxqUser.USER_NAME; injectDataToView then applies
        // userInfo.getRealName() through the same helper.
        STextUtils.setNotEmptText(tvName, HxqUser.USER_NAME);
        injectDataToView();
    }

    /**
     * 填充数据到控件中去
     */
    private void injectDataToView() {
        // Nothing is filled until userInfo is known.
        if (userInfo != null) {
            // Sex 0 means unset and leaves the row as it is; 2 shows "女" and any other non-zero
            // value shows "男".
            if (userInfo.getSex() != 0) {
                STextUtils.setNotEmptText(tvSex, userInfo.getSex() == 2 ? "女" : "男");
            }
            STextUtils.setNotEmptText(tvBirth, userInfo.getBirthday() + "");
            STextUtils.setNotEmptText(tvName, userInfo.getRealName());
            STextUtils.setNotEmptText(tvSignature, userInfo.getSign());

            // Birthday is numeric with 0 meaning unset; otherwise it is formatted as yyyy-MM-dd
            // and that text is also kept in userBirthday for the date dialog.
            if (userInfo.getBirthday() == 0) {
                tvBirth.setText("");
            } else {
                String text = STimeUtils.getDayWithFormat("yyyy-MM-dd", userInfo.getBirthday());
                userBirthday = text;
                tvBirth.setText(text);
            }
            // Server tags are comma-separated; the row shows them joined with "、" while userMark
            // keeps the raw string.
            String userTag = userInfo.getTag();
            if (!TextUtils.isEmpty(userTag)) {
                this.userMark = userTag;
                STextUtils.setNotEmptText(tvMark, userTag.replaceAll(",", "、"));
            }

            // Interest names are joined with "、" and the trailing separator is dropped, e.g. [a,
            // b] builds "a、b、" and shows "a、b"; an empty list leaves the row untouched. Items are
            // marked deletable for the interest editor.
            if (userInterest != null) {
                StringBuilder builder = new StringBuilder();
                for (UserTagInfo tagInfo : userInterest) {
                    tagInfo.setDeletable(true);
                    builder.append(tagInfo.getName());
                    builder.append("、");
                }
                String userHobbit = builder.toString();
                if (!TextUtils.isEmpty(userHobbit)) {
                    userHobbit = userHobbit.substring(0, userHobbit.length() - 1);
                    tvHobbit.setText(userHobbit);
                }
            }
        }
    }

    /**
     * 更新当前用户的生日
     */
    private void updateUserBirthday() {
        // Date dialog preset to the stored birthday, or to today when none is stored; the label
        // follows the picker as it changes.
        final Dialog mDialog = new Dialog(context, R.style.AiTheme);
        mDialog.show();
        mDialog.setContentView(R.layout.dialog_timepicker);
        final DatePicker datePicker = (DatePicker) mDialog.findViewById(R.id.datePicker);
        final TextView timeView = (TextView) mDialog.findViewById(R.id.tv_time);
        // userBirthday has the form "yyyy-MM-dd", so characters 0-4, 5-7 and 8-10 hold year, month
        // and day; the month is made zero-based for Calendar, e.g. "1990-03-15" gives MONTH 2.
        if (!TextUtils.isEmpty(userBirthday)) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, Integer.parseInt(userBirthday.substring(0, 4)));
            c.set(Calendar.MONTH, Integer.parseInt(userBirthday.substring(5, 7)) - 1);
            c.set(Calendar.DATE, Integer.parseInt(userBirthday.substring(8, 10)));
            String time = SUtils.getDays(c.getTime());
            timeView.setText(time);
            datePicker.setCalendar(c);
        } else {
            timeView.setText(SUtils.getDays(new Date()));
        }
        datePicker.receiveListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void getTime() {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, datePicker.getYear());
                c.set(Calendar.MONTH, datePicker.getMonth());
                c.set(Calendar.DATE, datePicker.getDay());
                String time = SUtils.getDays(c.getTime());
                timeView.setText(time);
            }
        });
        TextView tvFinished = (TextView) mDialog.findViewById(R.id.tv_finish);
        tvFinished.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Calendar.getInstance keeps the current time of day, so today's date passes the
                // check while any later date gives a negative difference and is rejected.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, datePicker.getYear());
                c.set(Calendar.MONTH, datePicker.getMonth());
                c.set(Calendar.DATE, datePicker.getDay());
                if (System.currentTimeMillis() - c.getTimeInMillis() < 0) {
                    SUtils.makeToast(context, "Baby,老实呆在娘胎里吧！");
                    return;
                }
                // The row is updated at once and the birthday is posted under request code 0; the
                // dialog closes without waiting for the reply.
                userBirthday = STimeUtils.getDayWithFormat("yyyy-MM-dd", c.getTime());
                tvBirth.setText(userBirthday);
                updateUserInfo("birthday", userBirthday);
                mDialog.cancel();
            }
        });
    }

    /**
     * 更新用户性别
     */
    private void updateUserSex() {
        // Sex can be set only once: any non-zero global sex blocks the dialog.
        if (HxqUser.USER_SEX != 0) {
            SUtils.makeToast(context, "禁止变性(>＾<)");
            return;
        }
        final String[] sexGroup = new String[]{"男", "女"};
        // Preselects "女" only when an earlier choice in this screen was something other than "男".
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(sexGroup, (userSex != null && !userSex.equals("男")) ? 1 : 0,
                        new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // userSex and the row text change as soon as an item is picked,
                                // before the confirmation dialog is answered.
                                String mySex = sexGroup[which];
                                userSex = mySex;
                                tvSex.setText(mySex);
                                showTipDialog(dialog, mySex, which);
                            }

                            private void showTipDialog(final DialogInterface alertDialog,
                                                       final String mySex, final int which) {
                                TipDialog tipDialog = new TipDialog(context, "性别设置后不能更改。确认设置为'" + mySex + "'么？",
                                        new TipDialog.DialogAfterClickListener() {
                                            @Override
                                            public void onSure() {
                                                alertDialog.dismiss();
                                                // Sends 1 for "男" (index 0) or 2 for "女" (index 1);
                                                // updateUserInfo routes "sex" to request code 2 so
                                                // that dealDatas commits it.
                                                updateUserInfo("sex", (which + 1) + "");
                                            }

                                            @Override
                                            public void onCancel() {
                                                alertDialog.dismiss();
                                            }
                                        });
                                tipDialog.show();
                            }
                        }).show();
    }

    /**
     * 添加标题view
     */
    private void addTitleView(String title) {
        // Section header appended at the current end of llParent: 36 in height via SViewUtils,
        // 14sp grey text, 15dp left padding.
        TextView tvTitle = new TextView(context);
        llParent.addView(tvTitle);
        SViewUtils.setViewHeight(tvTitle, 36);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        tvTitle.setPadding(SUtils.getDip(context, 15), 0, 0, 0);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(context.getResources().getColor(R.color.grey_66));
        tvTitle.setText(title);
    }

    /**
     * 添加一个用户的基本属性
     */
    private TextView addUserNameView(String type, boolean hideLine, OnClickListener click) {
        // The row is inflated without a parent, so llParent.addView supplies its layout params.
        // Only the "签名" row allows two lines, the whole row takes the click, and tv_name is
        // returned as the value view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_userprofile_item, null);
        llParent.addView(view);
        TextView tvType = (TextView) view.findViewById(R.id.tv_itemtype);
        tvType.setText(type);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        if (type.equals("签名")) {
            tvName.setMaxLines(2);
        }
        view.setOnClickListener(click);
        View line = view.findViewById(R.id.line);
        line.setVisibility(hideLine ? View.GONE : View.VISIBLE);
        return tvName;
    }

    @Override
    public void onClick(View v) {
        // Only the avatar row is registered with this listener; the other rows have their own
        // listeners.
        switch (v.getId()) {
            case R.id.ll_avatar://选择头像
                selectPhotoHelper.showSelectPhotoDialog();
                break;
        }
    }


    @Override
    public void handleMsg(int what, Object obj) {
        // Message 0 is sent by the avatar upload failure callback.
        switch (what) {
            case 0:
                SUtils.makeToast(context, "上传图片失败，请重试！");
                break;
        }
    }


    /**
     * 更新用户信息
     */
    private boolean updateUserInfo(String updateType, String updateValue) {
        // Posts a single field with caching disabled. "sex" uses request code 2 so that dealDatas
        // can commit it; every other field (userImg, birthday, tag) uses 0. The result is always
        // false, and the callers here ignore it.
        SummerParameter parameter = Const.getPostParameters();

        parameter.put(updateType, updateValue);
        parameter.setDisableCache();

        int requestCode = updateType.equals("sex") ? 2 : 0;
        requestData(requestCode, BaseResp.class, parameter, Server.SERVER + "user/home/updateUserInfo", true);
        return false;
    }


    @Override
    protected void loadData() {

        SummerParameter parameter = Const.getPostParameters();
        // Asks for the base, interest and affinity sections of the current user; the reply is a
        // UserDetailInfo handled in dealDatas under REQUST_USER_DETAIL.
        parameter.put("type", "base,interest,affinity");
        parameter.put("userId", HxqUser.USER_ID);
        parameter.setDisableCache();
        parameter.putLog("用户详情");
        requestData(REQUST_USER_DETAIL, UserDetailInfo.class, parameter, Server.SERVER + "user/home/getUserInfoByParam", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.i("requestCoe:" + requestCode + "<,,resultCode:" + resultCode);
        // Only OK results are handled; a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            // Every OK result goes to the photo helper first, whatever its request code, before
            // the switch below.
            selectPhotoHelper.handleRequestCode(requestCode, data);//头像修改
            switch (requestCode) {
                case REQUEST_NAME://昵称修改
                    // Redisplays the global HxqUser.USER_NAME; no request is sent from here.
                    shouldNotify = true;
                    Logs.i("content:" + HxqUser.USER_NAME);
                    SUtils.setNotEmptText(tvName, HxqUser.USER_NAME);
                    break;
                case REQUEST_MARK://修改用户标签
                    shouldNotify = true;
                    // Tags return as a UserTagInfo list, shown joined with "、" and posted joined
                    // with ",", e.g. [a, b] shows "a、b" and sends "a,b"; an empty or missing list
                    // sends an empty string.
                    userMark = parseToMark(data);
                    tvMark.setText(userMark);
                    String updateType = userMark;
                    if (!TextUtils.isEmpty(updateType)) {
                        updateType = userMark.replaceAll("、", ",");
                    }
                    updateUserInfo("tag", updateType);
                    break;
                case REQUEST_SIGN://修改用户签名
                    shouldNotify = true;
                    // Redisplays the global HxqUser.USER_SIGN; no request is sent from here.
                    SUtils.setNotEmptText(tvSignature, HxqUser.USER_SIGN);
                    break;
                case REQUEST_HOBBIT://修改用户兴趣
                    shouldNotify = true;
                    // Both the shown text and userInterest come from the same returned list; no
                    // request is sent from here.
                    userHobbit = parseToMark(data);
                    userInterest = (ArrayList<UserTagInfo>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
                    tvHobbit.setText(userHobbit);
                    break;
                case REQUEST_AFFINITY://修改用户亲密关系
                    shouldNotify = true;
                    if (userAffinitys != null) {
                        // The affinity screen returns the new relationship text and the XuserId (0
                        // if absent); each matching item and its view at the same index get the
                        // new text.
                        String content = data.getStringExtra(JumpTo.TYPE_STRING);
                        long id = data.getLongExtra(JumpTo.TYPE_LONG, 0);
                        for (int i = 0; i < userAffinitys.size(); i++) {
                            UserAffinityInfo item = userAffinitys.get(i);
                            if (item.getXuserId() == id) {
                                item.setRelationship(content);
                                userAffinityViews.get(i).setText(content);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 更新用户兴趣爱好
     */
    @SuppressWarnings("unused")
    private boolean updateHobbit(String updateType) {
        // Posts a tag string to updateInterest under request code 1, whose success dealDatas
        // acknowledges with a toast.
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("tags", updateType);
        Logs.i("updateType:" + updateType);
        requestData(1, BaseResp.class, parameter, Server.SERVER + "user/home/updateInterest", true);
        return false;
    }

    private String parseToId(Intent data) {
        // Joins the ids of the returned UserTagInfo list with commas, e.g. ids 3 and 7 give "3,7";
        // a missing list gives "".
        List<UserTagInfo> result = (List<UserTagInfo>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
        if (result == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = result.size();
        for (int i = 0; i < size; i++) {
            builder.append(result.get(i).getId() + "");
            if (i != size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 解析需要显示的标签
     */
    private String parseToMark(Intent data) {
        // Joins the names of the returned tags with "、" and no trailing separator, e.g. [a, b]
        // gives "a、b"; a missing or empty list gives "".
        List<UserTagInfo> result = (List<UserTagInfo>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
        if (result == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = result.size();
        for (int i = 0; i < size; i++) {
            builder.append(result.get(i).getName());
            if (i != size - 1) {
                builder.append("、");
            }
        }
        return builder.toString();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sent on every stop, whether or not anything changed; the second broadcast carries
        // only_userinfo = 1.
        context.sendBroadcast(new Intent("NOTIFY_USER_DETAIL"));
        Intent intent = new Intent("GETUSERINFO");
        intent.putExtra("only_userinfo", 1);//仅获取用户信息
        Logs.i("notifyUserInfo");
        context.sendBroadcast(intent);
    }
}
