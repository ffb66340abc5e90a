/*
 * Shows one related user inside a given view (avatar, name with vip and wing marks, signature and
 * a follow button) and routes its clicks. The constructor binds the child views with ButterKnife
 * and registers this object as the click listener on the avatar, name and signature. Those clicks
 * read mRelateUser, so refresh must be called with a user before them. refresh hides the whole
 * view for a null user; otherwise it fills the views and optionally wires the follow button, which
 * toggles follow state through FollowHelper after the login check. The short type picks the
 * analytics event names, and onDestroy releases the bindings.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.bean.RelateUser;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.utils.JumpTo;

public class RelateUserViewHelper implements View.OnClickListener
{

    /**
     * Screen kinds used only to choose event names. TYPE_VIDEO has its own event for avatar
     * clicks, but follow clicks under TYPE_VIDEO record no event.
     */
    public static final short TYPE_ACTIVITY = 0;
    public static final short TYPE_VOTE = 1;
    public static final short TYPE_VIDEO = 2;

    @BindView(R.id.iv_relate_avatar)
    BlueVipImageView ivRelateAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_wing)
    ImageView ivWing;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_relate_desc)
    TextView tvRelateDesc;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    private Unbinder mUnbinder;
    private Context context;

    private View parent;
    private RelateUser mRelateUser;
    private short mType;

    public RelateUserViewHelper(View view, short type)
    {
        parent = view;
        context = view.getContext();
        mType = type;
        // Binding must come before the listener calls below, since the annotated fields are null
        // until ButterKnife fills them.
        mUnbinder = ButterKnife.bind(this, view);
        ivRelateAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvRelateDesc.setOnClickListener(this);
    }

    public void refresh(RelateUser user)
    {
        // Defaults to showing the follow button.
        refresh(user, true);
    }

    public void refresh(final RelateUser user, boolean showFollowButton) {
        // The field is stored even when null, so the click handlers always see the user from the
        // latest refresh.
        mRelateUser = user;
        if (user != null) {
            parent.setVisibility(View.VISIBLE);

            AvatarHangingHelper.getInstance().setAvatarHanging(ivRelateAvatar, user.getUserImg(), user.getHangingImg());
            ivRelateAvatar.setFansGroup(user.isFansGroup());
            GroupHelper.getInstance().setTitleAndWing(tvName, ivVip, ivWing, user.getRealname(), 0, user.getHasMember());
            tvRelateDesc.setText(user.getSign());

            if (!showFollowButton) {
                llFollow.setVisibility(View.GONE);
            } else {
                // Sets the follow button's look from the user's current attention state. A new
                // GroupHelper is created on every refresh.
                new GroupHelper().handleUserFollow(tvChange, llFollow, ivChange, user.isAttentionUser());

                // The listener is replaced on every refresh. It follows the user captured from
                // this call, while its analytics ID reads the mRelateUser field.
                llFollow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        switch (mType) {
                            case TYPE_ACTIVITY:
                                CUtils.onClick("EventDetails_Sponsor_Follow", mRelateUser != null ? mRelateUser
                                        .getUserId() : 0L);
                                break;
                            case TYPE_VOTE:
                                CUtils.onClick("VoteDetails_Sponsor_Follow",
                                        mRelateUser != null ? mRelateUser.getUserId() : 0L);
                                break;
                        }

                        if (!BaseUtils.jumpToLogin(context)) {
                            FollowHelper followHelper = new FollowHelper(context, user.isAttentionUser(), user
                                    .getUserId());
                            followHelper.setFollowTarget(user);
                            // Requests the opposite of the current state, so tapping on a followed
                            // user unfollows them.
                            followHelper.follow(!user.isAttentionUser());
                            // The callback hides the follow button once the user is followed and
                            // shows it again otherwise.
                            followHelper.setListener(new FollowHelper.OnUserFollowedListener()
                            {

                                @Override
                                public void onFollowed(boolean isFollowed, long userID)
                                {
                                    llFollow.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
                                }
                            });
                        }
                    }
                });
            }

        } else {
            parent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the avatar gets a per-type event, sent with the user ID or 0L when no user is set.
        // Name and signature clicks fall to the default branch and just open the user detail page.
        switch (v.getId()) {
            case R.id.iv_relate_avatar:
                switch (mType)
                {
                    case TYPE_ACTIVITY:
                        CUtils.onClick("EventDetails_Sponsor_Avatar", mRelateUser != null ? mRelateUser.getUserId() : 0L);
                        JumpTo.getInstance().commonJump(context, UserDetailActivity.class, mRelateUser.getUserId());
                        break;
                    case TYPE_VOTE:
                        CUtils.onClick("VoteDetails_Sponsor_Avatar", mRelateUser != null ? mRelateUser.getUserId() : 0L);
                        JumpTo.getInstance().commonJump(context, UserDetailActivity.class, mRelateUser.getUserId());
                        break;
                    case TYPE_VIDEO:
                        CUtils.onClick("VideoDetails_Sponsor_Avatar", mRelateUser != null ? mRelateUser.getUserId() : 0L);
                        JumpTo.getInstance().commonJump(context, UserDetailActivity.class, mRelateUser.getUserId());
                        break;
                    default:
                        JumpTo.getInstance().commonJump(context, UserDetailActivity.class, mRelateUser.getUserId());
                        break;
                }
                break;
            default:
                JumpTo.getInstance().commonJump(context, UserDetailActivity.class, mRelateUser.getUserId());
                break;
        }

    }

    /**
     * The null guard makes repeated calls harmless, since the unbinder is cleared after its first
     * use.
     */
    public void onDestroy()
    {
        if (mUnbinder != null)
        {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
