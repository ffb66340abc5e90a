/*
 * Fragment that builds the mine screen once in initView and refreshes its header through showUser.
 * The three entry grids come from parallel arrays in ResourceData, and the category list comes
 * from MineCategoryAdapter. Clicks are reported to CUtils with a mine_ key and pass through a
 * login check before JumpTo opens the screen. showUser runs at the end of initView, on each
 * loadData call and on each listed broadcast, and it repaints the category list as well as the
 * header.
 */
package com.fx.hxq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.ResourceData;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.account.SystemSettingActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * MainActivity's mine tab: the user's header (or the way to log in), the service, fun and other
 * entries of ResourceData, and the category list of MineCategoryAdapter. Entries other than the
 * system settings and feedback ask for a login first.
 */
public class MineFragment extends BaseMainFragment {
    /**
     * Header views, null until initView runs; showUser checks tvName to know whether the view has
     * been built.
     */
    ImageView ivAvatar;
    TextView tvName;
    TextView tvDesc;
    MineCategoryAdapter categoryAdapter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // showUser runs again for any of these actions, since onMsgReceiver below does not look at
        // the action index.
        initBroadcast("LOGIN", "LOGOUT", "GETUSERINFO", "NOTIFY_COINS", "NOITFY_NEW_MESSEGE");
        ivAvatar = fv(view, R.id.iv_mine_avatar);
        tvName = fv(view, R.id.tv_mine_name);
        tvDesc = fv(view, R.id.tv_mine_desc);
        // When jumpToLogin returns true the detail page is not opened. Otherwise
        // UserDetailActivity opens with HxqUser.USER_ID.
        view.findViewById(R.id.rl_mine_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("mine_user");
                if (!BaseUtils.jumpToLogin(getActivity())) {
                    JumpTo.getInstance().commonJump(context, UserDetailActivity.class, HxqUser.USER_ID);
                }
            }
        });

        NRecycleView nvService = fv(view, R.id.nv_mine_service);
        // The grid gets the entry count of its group, which has to match the matching drawable and
        // class arrays.
        nvService.setGridViewInScrollView(ResourceData.MINE_SERVICE_TITLE.length);
        nvService.setAdapter(new EntryAdapter(ResourceData.MINE_SERVICE_TITLE, ResourceData.MINE_SERVICE_DRAWABLE,
                ResourceData.MINE_SERVICE_CLASS));

        NRecycleView nvFun = fv(view, R.id.nv_mine_fun);
        nvFun.setGridViewInScrollView(ResourceData.MINE_FUN_TITLE.length);
        nvFun.setAdapter(new EntryAdapter(ResourceData.MINE_FUN_TITLE, ResourceData.MINE_FUN_DRAWABLE,
                ResourceData.MINE_FUN_CLASS));

        NRecycleView nvCategory = fv(view, R.id.nv_mine_category);
        // Unlike the three grids, the category block is laid out as a list.
        nvCategory.setListInScrollView();
        categoryAdapter = new MineCategoryAdapter(context);
        nvCategory.setAdapter(categoryAdapter);

        NRecycleView nvOther = fv(view, R.id.nv_mine_other);
        nvOther.setGridViewInScrollView(ResourceData.MINE_OTHER_TITLE.length);
        nvOther.setAdapter(new EntryAdapter(ResourceData.MINE_OTHER_TITLE, ResourceData.MINE_OTHER_DRAWABLE,
                ResourceData.MINE_OTHER_CLASS));
        showUser();
    }

    /**
     * The header from the logged-in user, and the unread marks of the category rows.
     */
    @Override
    public void loadData() {
        showUser();
    }

    private void showUser() {
        // tvName is set in initView, so a load or broadcast that arrives before the view exists
        // does nothing. The last step of initView calls this only after categoryAdapter exists.
        if (tvName == null) {
            return;
        }
        categoryAdapter.notifyDataSetChanged();
        if (HxqUser.isLogin()) {
            // An empty user name falls back to the user id as text.
            tvName.setText(TextUtils.isEmpty(HxqUser.USER_NAME) ? String.valueOf(HxqUser.USER_ID) : HxqUser.USER_NAME);
            tvDesc.setText(getString(R.string.mine_integral, HxqUser.USER_INTEGRAL));
            // With no icon URL the avatar keeps whatever image it already had, which may be the
            // logo set while logged out.
            if (!TextUtils.isEmpty(HxqUser.USER_ICON)) {
                SUtils.setPic(ivAvatar, HxqUser.USER_ICON);
            }
        } else {
            tvName.setText(R.string.mine_login_register);
            tvDesc.setText(R.string.mine_login_hint);
            ivAvatar.setImageResource(R.drawable.app_logo_round);
        }
    }

    /**
     * No requests are made here, so there are no results to handle.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }

    @Override
    protected void onMsgReceiver(int actionIndex, Intent intent) {
        // The base handling runs first, then the header and the category list are redrawn whatever
        // the action was.
        super.onMsgReceiver(actionIndex, intent);
        showUser();
    }

    /**
     * Whether opening the screen needs a login.
     */
    static boolean needsLogin(Class<?> target) {
        // Compares by class identity: the settings and feedback screens open without a login, and
        // every other target asks jumpToLogin first.
        return target != SystemSettingActivity.class && target != AcFeedBack.class;
    }

    /**
     * Entries of one ResourceData group: title, icon and the screen it opens share an index.
     */
    class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.EntryHolder> {
        /**
         * Parallel arrays indexed by position. getItemCount uses titles, so drawables and targets
         * need at least as many entries.
         */
        final int[] titles;
        final int[] drawables;
        final Class[] targets;

        EntryAdapter(int[] titles, int[] drawables, Class[] targets) {
            this.titles = titles;
            this.drawables = drawables;
            this.targets = targets;
        }

        @Override
        public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mine_grid, parent, false);
            return new EntryHolder(view);
        }

        @Override
        public void onBindViewHolder(EntryHolder holder, int position) {
            holder.tvName.setText(titles[position]);
            holder.ivIcon.setImageResource(drawables[position]);
            final Class target = targets[position];
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics key is "mine_" plus the target's simple class name, e.g.
                    // mine_AcFeedBack for the feedback entry.
                    CUtils.onClick("mine_" + target.getSimpleName());
                    // The login check runs only for targets that need it. When jumpToLogin returns
                    // true, the entry's own screen is not opened.
                    if (needsLogin(target) && BaseUtils.jumpToLogin(getActivity())) {
                        return;
                    }
                    Context c = getActivity();
                    JumpTo.getInstance().commonJump(c, target);
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        class EntryHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;

            EntryHolder(View itemView) {
                super(itemView);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_mine_grid);
                tvName = (TextView) itemView.findViewById(R.id.tv_mine_grid);
            }
        }
    }
}
