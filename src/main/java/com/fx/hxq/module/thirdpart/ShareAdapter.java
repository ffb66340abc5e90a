/*
 * Feeds a RecyclerView with share and action tabs, each an icon and a label taken from two
 * parallel eight-entry arrays. getItemCount returns count, which is seven by default, so only the
 * first seven pairs show unless the first constructor passes another value. That value must not
 * exceed eight. A tap on a row hands its position to the caller's OnSimpleClickListener, which
 * decides the action.
 */
package com.fx.hxq.module.thirdpart;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;

public class ShareAdapter extends SRecycleAdapter {

    /**
     * Index i here pairs with index i in drawables, so a new tab must be added to both arrays at
     * the same position.
     */
    public int []names =new int[]{
            R.string.share_wechat_friend,
            R.string.share_moments,
            R.string.share_weibo,
            R.string.share_qq,
            R.string.share_qzone,
            R.string.share_link,
            R.string.share_report,
            R.string.starwar_rule,
    };
    public int[] drawables =new int[]{
            R.drawable.icon_fenxiang_weixing,
            R.drawable.icon_fenxiang_pengyouquan,
            R.drawable.icon_fenxiang_weibo,
            R.drawable.icon_fenxiang_qq,
            R.drawable.icon_fenxiang_qqkongjian,
            R.drawable.icon_fenxiang_fuzhi,
            R.drawable.icon_jubao,
            R.drawable.icon_guize,

    };
    /**
     * With the default count of 7 the eighth pair, the rule entry, is left out.
     */
    int selectIndex=0,count=7;
    OnSimpleClickListener listener;

    public ShareAdapter(Context context,int count, OnSimpleClickListener listener) {
        super(context);
       this.count=count;
        this.listener=listener;
        init();
    }
    public ShareAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener=listener;
        init();
    }
    public void init() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       TabViewHolder hd= (TabViewHolder) holder;
       // position indexes both arrays directly; the icon is set as the view background, not as its
       // image source.
       hd.ivIcon.setBackgroundResource(drawables[position]);
       hd.tvName.setText(names[position]);
       // The click is bound on the whole row container and reports the bound position. The
       // listener is called without a null check, so each constructor caller must supply one.
       hd.llParent.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                listener.onClick(position);
           }
       });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Looks up the three views once per inflated row so binding does not repeat findViewById.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView  tvName;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llParent=(LinearLayout)itemView.findViewById(R.id.ll_parent);
        }
    }
}
