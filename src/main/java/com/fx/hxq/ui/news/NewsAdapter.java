/*
 * Renders a mixed news feed in a recycler list: plain articles, video articles, photo albums,
 * in-house banner ads and third-party native ad views, all kept in the base adapter's shared items
 * list. getItemViewType inspects each item's class and article type to pick a row kind, and
 * onCreateViewHolder inflates the matching holder. bindContentView then dispatches on the holder's
 * class to one handle method per kind. Article clicks log an analytics event, open a detail screen
 * and then report the position to the optional listener. Ad views can be dropped one by one or all
 * at once, and each of those calls notifies the list.
 */
package com.fx.hxq.ui.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ExclusiveType;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.news.bean.AlbumImgInfo;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.RoundAngleImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends SRecycleMoreAdapter{
    /**
     * Reference time in milliseconds for the one-day window of the "newest" badge in showHotView.
     * setHandleTime replaces it.
     */
    long recentTime;
    String today;
    /**
     * 86,400,000 milliseconds, the length of the badge window.
     */
    long oneDay = 24 * 60 * 60 * 1000;
    /**
     * May be null. It is called with the row position after an article row's own click work is
     * done.
     */
    OnSimpleClickListener listener;

    /**
     * Both recentTime and today start from the current clock.
     */
    public NewsAdapter(Context context) {
        super(context);
        recentTime = System.currentTimeMillis();
        today = getDay(System.currentTimeMillis());
    }

    public NewsAdapter(Context context, ViewGroup headerView) {
        super(context, headerView);
    }

    public NewsAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
        recentTime = System.currentTimeMillis();
        today = getDay(System.currentTimeMillis());
    }

    @Override
    public void notifyDataChanged(List<?> comments, boolean hideBottom) {
        // The list is replaced even when comments is null, but a null list skips the bottom-view
        // update and the refresh.
        items = comments;
        if(items != null){
            // The bottom row is hidden only when the caller asks for it and there is at least one
            // item. An empty list keeps it visible.
            if(hideBottom && !comments.isEmpty()){
                setBottomViewGONE();
            }else{
                setBottomViewVisible();
            }
            notifyDataChanged(comments);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 3 to 6 get holders built here. Every other type goes to the base adapter.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_video, parent, false);
            holder = new VideoViewHolder(view);
        } else if(viewType == VIEW_TYPE_ALBUM){
            View view = LayoutInflater.from(context).inflate(R.layout.item_news_album, parent, false);
            holder = new AlbumViewHolder(view);
        }else if(viewType == VIEW_TYPE_EXTERNAL_AD){
            // Third-party ads get a bare full-width container with a 5dp left padding, because the
            // ad view is attached into it later at bind time.
            FrameLayout view = new FrameLayout(context);
            view.setPadding(SUtils.getDip(context, 5),0,0,0);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ExternalAdViewHolder(view);
        }else if(viewType == VIEW_TYPE_INTERNAL_AD){
            View view = LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, parent, false);
            holder = new InternalAdViewHolder(view);
        }
        else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 exactly when position is below headerCount, so every header row comes first.
        for(int i = 0; i < headerCount; i++){
            if(position == i){
                // header
                return 0;
            }
        }
        // The last adapter position is always the bottom row. For example, with 1 header and 3
        // items, getItemCount() is presumably 5 and position 4 returns 2.
        if(position == getItemCount() - 1){
            // bottom
            return 2;
        }else{
            // The list index skips the header rows. A native ad view or a banner is typed by its
            // class, and anything else is cast to ExclusiveInfo.
            Object obj = items.get(position - headerCount);
            if(obj instanceof NativeExpressADView){
                return VIEW_TYPE_EXTERNAL_AD;
            }else if(obj instanceof BannerInfo){
                return VIEW_TYPE_INTERNAL_AD;
            }else {
                ExclusiveInfo info = (ExclusiveInfo) items.get(position - headerCount);
                int articleType = info.getArticleType();
                // 1 is the plain content type
                if (articleType == 0) {
                    // An article of type 0 shows as a video row only when it has a video URL.
                    // Types 1 and 2 map to album and video, and unknown types fall back to the
                    // plain row.
                    return TextUtils.isEmpty(info.getVideoUrl()) ? 1 : VIEW_TYPE_VIDEO;
                } else if (articleType == 1) {
                    return VIEW_TYPE_ALBUM;
                } else if (articleType == 2) {
                    return VIEW_TYPE_VIDEO;
                } else {
                    return 1;
                }
            }
        }
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof InternalAdViewHolder){
            InternalAdViewHolder hd = (InternalAdViewHolder) holder;
            handleInternalADView(hd, position);
        }else if (holder instanceof TabViewHolder) {
            TabViewHolder hd = (TabViewHolder) holder;
            handleCommonView(hd, position);
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder hd = (VideoViewHolder) holder;
            handleVideoView(hd, position);
        } else if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder hd = (AlbumViewHolder) holder;
            handleAlbumView(hd, position);
        }else if(holder instanceof ExternalAdViewHolder){
            ExternalAdViewHolder vh = (ExternalAdViewHolder) holder;
            handleExternalADView(vh, position);
        }
    }

    /**
     * Banner rows reuse the exclusive-item layout. The second text shows a fixed ad label, and the
     * video time is hidden.
     */
    private void handleInternalADView(InternalAdViewHolder hd, int position){
        final BannerInfo info = (BannerInfo)items.get(position);
        SUtils.setPicWithHolder(hd.ivNav, info.getImg(), R.drawable.default_icon_triangle);
        hd.tvTitle.setText(info.getTitle());
        hd.tvJoin.setText("广告");
        SViewUtils.setVisibility(hd.tvVideoTime, View.GONE);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner's own helper decides what a click does.
                new BannerHelper(context, info).handle();
            }
        });
    }

    /**
     * The holder's container shows at most one ad view, and attaching and rendering happen only
     * when that view changes.
     */
    private void handleExternalADView(ExternalAdViewHolder vh, int position){
        boolean addToContainer = true;
        if(vh.vContainer.getChildCount() != 0){
            addToContainer = false;
        }
        NativeExpressADView adView = (NativeExpressADView) items.get(position);
        // The view is attached when the container is empty, or when it holds a different ad, for
        // example after recycling. When the same ad is already showing, nothing is done and
        // render() is not repeated.
        if(addToContainer || vh.vContainer.getChildAt(0) != adView){
            if(!addToContainer){
                vh.vContainer.removeAllViews();
            }
            // An Android view can have only one parent, so an ad still attached to another
            // recycled container is removed from it before addView.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            vh.vContainer.addView(adView);
            adView.render();
        }
    }

    /**
     * Album rows show up to three thumbnails, a "+N" count for the rest, a type tag, a hot badge
     * and the author and view-count line.
     */
    private void handleAlbumView(AlbumViewHolder hd, int position){
        final ExclusiveInfo info = (ExclusiveInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        List<AlbumImgInfo> imgs = info.getgArticlePhotos();
        setAlbumImg(imgs, hd.ivPhoto1, 0);
        setAlbumImg(imgs, hd.ivPhoto2, 1);
        setAlbumImg(imgs, hd.ivPhoto3, 2);
        // With 4 or more photos, the count shows how many were not shown. For example, 6 photos
        // display "+3".
        if (!SUtils.isEmptyArrays(imgs) && imgs.size() >= 4) {
            hd.tvMoreCount.setVisibility(View.VISIBLE);
            hd.tvMoreCount.setText("+" + (imgs.size() - 3));
        } else {
            hd.tvMoreCount.setVisibility(View.GONE);
        }
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event carries the item id as a string. The whole info object goes
                // to the photo screen, unlike the video row, which passes only the id.
                MobclickAgent.onEvent(context, "intel_single", CUtils.getMapWithId(info.getId()+""));
                JumpTo.getInstance().commonJump(context, PhotoNewsActivity.class, info);
                if(listener != null) listener.onClick(position);
            }
        });
        // The tag background is set only for a positive type. ExclusiveType then styles the tag
        // from the info.
        if(info.getType() > 0) {
            hd.tvType.setBackgroundResource(R.drawable.gradient_redfe7_redd4);
            new ExclusiveType().setExlusiveTextBg(hd.tvType, info);
        }
        showHotView(info, hd.ivHot);
        setAuthorView(hd.tvJoin, hd.tvStatus, info);
    }

    /**
     * The position is looked up in the current list. The list row is dropped, and only that row
     * is notified.
     */
    public void notifyRemovedExternalADView(NativeExpressADView view){
        int position = items.indexOf(view);
        items.remove(position);
        // The row's adapter position comes after the header rows.
        notifyItemRemoved(position + headerCount);
    }

    /**
     * Removes every native ad view from items. Pass isDestroyed as false to have each one
     * destroyed first, or true when they are already destroyed.
     */
    public void clearAllExternalADView(boolean isDestroyed){
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()){
            Object obj = iterator.next();
            if(obj instanceof NativeExpressADView){
                if(!isDestroyed){
                    ((NativeExpressADView) obj).destroy();
                }
                // Removing through the iterator avoids the ConcurrentModificationException that
                // items.remove would cause during iteration.
                iterator.remove();
            }
        }
        // A full refresh is used because the removed rows may not be next to each other.
        notifyDataSetChanged();
    }
    /**
     * A non-empty author replaces the source. Otherwise a source longer than 10 characters is cut
     * to its first 9 plus "...", so a 12-character source becomes 12 characters shown.
     */
    private void setAuthorView(TextView tvAuthor, TextView tvCount, ExclusiveInfo info){
        String content = info.getSource();
        if(!TextUtils.isEmpty(content) && content.length() > 10){
            content = content.substring(0, 9)+"...";
        }
        if(!TextUtils.isEmpty(info.getAuthor())){
            content = info.getAuthor();
        }
        STextUtils.setSpliceText(tvAuthor, content);
        // The view count is shown with a fixed suffix after it.
        tvCount.setText(info.getClickCount() + "浏览");
    }

    /**
     * Shows photo number position (0-based) or hides the slot. INVISIBLE keeps the slot's space,
     * so the thumbnails stay aligned. For example, with 2 photos the slot at position 2 is hidden.
     */
    private void setAlbumImg(List<AlbumImgInfo> imgs, ImageView ivNav, int position) {
        if(SUtils.isEmptyArrays(imgs)){
            ivNav.setVisibility(View.INVISIBLE);
        }else{
            int size = imgs.size();
            if(size <= position){
                ivNav.setVisibility(View.INVISIBLE);
            }else{
                AlbumImgInfo info = imgs.get(position);
                if(info == null){
                    ivNav.setVisibility(View.INVISIBLE);
                }else{
                    String img = info.getImage();
                    if(TextUtils.isEmpty(img)){
                        ivNav.setVisibility(View.INVISIBLE);
                    }else{
                        // The image is loaded with a size argument of 200 and a placeholder
                        // drawable.
                        SUtils.setPic(ivNav, img, 200, R.drawable.default_icon_triangle);
                        ivNav.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Video rows open the video screen for article type 2, and the intelligence detail screen
     * otherwise (type 0 with a video URL). Both get only the id.
     */
    private void handleVideoView(VideoViewHolder hd, int position) {
        final ExclusiveInfo info = (ExclusiveInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        setAuthorView(hd.tvJoin, hd.tvStatus, info);
        SUtils.setPicWithHolder(hd.ivNav, info.getHeadImg(), R.drawable.default_icon_triangle);
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "intel_single", CUtils.getMapWithId(info.getId()+""));
                if (info.getArticleType() == 2) {
                    JumpTo.getInstance().commonJump(context, VideoDetailActivity.class, info.getId());
                } else {
                    JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, info.getId());
                }
                if(listener != null) listener.onClick(position);
            }
        });
        if(info.getType() > 0){
            hd.tvType.setBackgroundResource(R.drawable.gradient_redfe7_redd4);
            new ExclusiveType().setExlusiveTextBg(hd.tvType, info);
        }
        showHotView(info, hd.ivHot);
        showVideo(info, hd.tvVideoTime, hd.ivVideoMark);
    }

    /**
     * The plain article row can show a top header section, depending on the item's isShowTop flag.
     */
    private void handleCommonView(TabViewHolder hd, int position) {
        final ExclusiveInfo info = (ExclusiveInfo) items.get(position);
        if (info.isShowTop()) {
            hd.llTop.setVisibility(View.VISIBLE);
        } else {
            hd.llTop.setVisibility(View.GONE);
        }
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        setAuthorView(hd.tvJoin, hd.tvStatus, info);
        SUtils.setPicWithHolder(hd.ivNav, info.getHeadImg(), R.drawable.default_icon_triangle);
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "intel_single", CUtils.getMapWithId(info.getId()+""));
                JumpTo.getInstance().commonJump(context, IntelligenceDetailActivity.class, info);
                if(listener != null) listener.onClick(position);
            }
        });
        if(info.getType() > 0){
            hd.tvType.setBackgroundResource(R.drawable.gradient_redfe7_redd4);
            new ExclusiveType().setExlusiveTextBg(hd.tvType, info);
        }
        showHotView(info, hd.ivHot);
        // The time text is made visible first, and showVideo then hides it again when there is no
        // video URL.
        SViewUtils.setVisibility(hd.tvVideoTime, View.VISIBLE);
        showVideo(info, hd.tvVideoTime, hd.ivVideoMark);
    }

    private void showHotView(ExclusiveInfo info, ImageView ivHot) {
        // Superscript 0 means no badge. Type 1 shows the "newest" icon only while recentTime minus
        // the item time is at most oneDay, and any other non-zero type always shows the "hot"
        // icon. For example, type 1 posted 2 days before recentTime is hidden.
        int hotType = info.getSuperscript();
        // the "newest" mark (type 1) only shows within one day
        if (hotType != 0 && (!(recentTime - info.getTime() > oneDay) || hotType != 1)) {
            ivHot.setVisibility(View.VISIBLE);
            SUtils.setPicResource(ivHot, hotType == 1 ? R.drawable.youlian_icon_zuixing : R.drawable.youliao_icon_remen);
        } else {
            ivHot.setVisibility(View.GONE);
        }
    }

    public void notifyDataChanged(long time, List<?> items) {
        super.notifyDataChanged(items);
    }

    /**
     * Without a video URL, the time and play mark are hidden. Otherwise both show and the time is
     * formatted.
     */
    private void showVideo(ExclusiveInfo info, TextView tvTime, ImageView ivMark) {
        String videoUrl = info.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            tvTime.setVisibility(View.GONE);
            ivMark.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            ivMark.setVisibility(View.VISIBLE);
            SUtils.setPicResource(ivMark, R.drawable.shiping_icon_bofang);
            // getVideoTime() is multiplied by 1000 before formatting, so a value of 90 is passed
            // as 90000.
            tvTime.setText(STimeUtils.getOverTime(info.getVideoTime() * 1000));
        }
    }

    /**
     * Formats the given millisecond time as a two-digit month and day joined by a hyphen, using
     * the China locale.
     */
    private String getDay(long day) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        return format.format(new Date(day));
    }

    /**
     * Moves the reference point of the "newest" badge window. Rows bound after this call use the
     * new value.
     */
    public void setHandleTime(long handleTime) {
        this.recentTime = handleTime;
    }

    /**
     * The item view itself is the FrameLayout built in onCreateViewHolder, and it serves as the ad
     * container.
     */
    static class ExternalAdViewHolder extends RecyclerView.ViewHolder{
        ViewGroup vContainer;

        public ExternalAdViewHolder(View itemView) {
            super(itemView);
            vContainer = (ViewGroup) itemView;
        }
    }

    /**
     * Holder for banner rows. Its fields are filled by the view binding class when
     * ButterKnife.bind runs in the constructor.
     */
    static class InternalAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nav)
        RoundAngleImageView ivNav;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;

        public InternalAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nav)
        RoundAngleImageView ivNav;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.iv_video_mark)
        ImageView ivVideoMark;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_parent)
        LinearLayout rlParent;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_photo1)
        RoundAngleImageView ivPhoto1;
        @BindView(R.id.iv_photo2)
        RoundAngleImageView ivPhoto2;
        @BindView(R.id.iv_photo3)
        RoundAngleImageView ivPhoto3;
        @BindView(R.id.tv_more_count)
        TextView tvMoreCount;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_parent)
        LinearLayout rlParent;

        AlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike the other holders, this is an inner class, so each instance keeps a reference to the
     * adapter.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nav)
        RoundAngleImageView ivNav;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_join)
        TextView tvJoin;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.iv_video_mark)
        ImageView ivVideoMark;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_parent)
        LinearLayout rlParent;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_header_title)
        TextView tvHeaderTitle;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        TabViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row kinds used by getItemViewType and onCreateViewHolder. They are kept apart from 0, 1 and
     * 2, which getItemViewType uses for header, plain and bottom rows.
     */
    private static final int VIEW_TYPE_VIDEO = 3;
    private static final int VIEW_TYPE_ALBUM = 4;
    private static final int VIEW_TYPE_EXTERNAL_AD = 5;
    private static final int VIEW_TYPE_INTERNAL_AD = 6;

}
