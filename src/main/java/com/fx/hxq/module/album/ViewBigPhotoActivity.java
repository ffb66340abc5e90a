/*
 * initData builds items from the extras, wires the pager and back button, moves to the start index
 * and only then calls removeViewTitle, so subclass styling runs with items and pager ready.
 * PhotoAdapter inflates one page per item and passes each to dealLikeView, so a subclass changes
 * every page's like bar there. Deleting takes two steps: deleteItem records deletingItem and posts
 * the request. dealDatas, on REQUEST_DELETE's reply, drops that item, broadcasts the remaining
 * list and either refreshes the pager or closes when none are left.
 */
package com.fx.hxq.module.album;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.BroadConst;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Photos shown full size, swiped through in a pager with their count ("2/5"). Started with a list
 * of ImageItem (TYPE_OBJECT) and the index to show first (TYPE_INT), or with one picture's url
 * (TYPE_STRING). Subclasses style the title (removeViewTitle) and the photos' like bar
 * (dealLikeView), and may delete a photo (deleteItem).
 */
public class ViewBigPhotoActivity extends BaseActivity {
    /**
     * The request code dealDatas matches to recognise the delete reply.
     */
    static final int REQUEST_DELETE = 1;

    @BindView(R.id.count)
    public TextView tvItemCount;

    protected ViewPager viewPager;
    /**
     * In pager order; subclasses read it directly.
     */
    protected List<ImageItem> items = new ArrayList<ImageItem>();
    private PhotoAdapter adapter;
    /**
     * Set from deleteItem until its reply arrives; a second deleteItem before then replaces it.
     */
    private ImageItem deletingItem;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_view_big_photo;
    }

    @Override
    protected void initData() {
        // This layout has its own bar with back and share buttons, so the base title is removed.
        removeTitle();
        // The share button of this screen's own title bar.
        btnShare = (Button) fv(R.id.btn_share);
        fv(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        Object object = JumpTo.getObject(this);
        // A list extra takes precedence; the url extra is read only when the object extra is not a
        // list.
        if (object instanceof List) {
            for (Object item : (List<?>) object) {
                if (item instanceof ImageItem) {
                    items.add((ImageItem) item);
                }
            }
        } else {
            String url = JumpTo.getString(this);
            if (!TextUtils.isEmpty(url)) {
                ImageItem item = new ImageItem();
                // Stored as img, which instantiateItem uses when imagePath is empty.
                item.setImg(url);
                items.add(item);
            }
        }
        viewPager = (ViewPager) fv(R.id.vp_big_photo);
        adapter = new PhotoAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount();
            }
        });
        // 0 or an index out of range stays on the first page, e.g. 5 with 5 items.
        int index = JumpTo.getInteger(this);
        if (index > 0 && index < items.size()) {
            viewPager.setCurrentItem(index, false);
        }
        // Needed for the first page, where no page change fires onPageSelected.
        showCount();
        removeViewTitle();
    }

    /**
     * Styles the title bar for the screen; by default it shows only the back button.
     */
    protected void removeViewTitle() {
    }

    /**
     * The like bar of a photo's page (layout); hidden by default.
     */
    protected void dealLikeView(View layout, ImageItem imageItem) {
        layout.findViewById(R.id.rl_like).setVisibility(View.GONE);
    }

    private void showCount() {
        if (items.isEmpty()) {
            tvItemCount.setText("");
        } else {
            // Current position is zero-based, e.g. the second of five shows "2/5".
            tvItemCount.setText((viewPager.getCurrentItem() + 1) + "/" + items.size());
        }
    }

    /**
     * The photo shown, or null.
     */
    public ImageItem getCurItem() {
        if (items.isEmpty()) {
            return null;
        }
        // Assumes the pager's position is within items, which getCount keeps true.
        return items.get(viewPager.getCurrentItem());
    }

    /**
     * Deletes the user's photo on the server; then it leaves the pager and "NOTIFY_ALBUM_DELETE"
     * tells the album the photos left.
     */
    public void deleteItem(ImageItem imageItem) {
        if (imageItem == null) {
            return;
        }
        deletingItem = imageItem;
        SummerParameter parameter = Const.getPostParameters();
        // The item's server id; an item built from a url alone keeps the default 0.
        parameter.put("id", imageItem.getId());
        parameter.putLog("删除集锦");
        requestData(REQUEST_DELETE, BaseResp.class, parameter, Server.with("user/home/album/delete"), true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        if (requestCode == REQUEST_DELETE && deletingItem != null) {
            // ImageItem does not override equals, so this removes by identity: deletingItem must
            // be the very object from items, as getCurItem returns.
            items.remove(deletingItem);
            deletingItem = null;
            Intent intent = new Intent(BroadConst.NOTIFY_ALBUM_DELETE);
            // Sends a new list of the photos left, not the list the pager keeps changing.
            intent.putExtra(JumpTo.TYPE_OBJECT, new ArrayList<ImageItem>(items));
            context.sendBroadcast(intent);
            if (items.isEmpty()) {
                finish();
                return;
            }
            // Rebuilds the pages only because getItemPosition returns POSITION_NONE.
            adapter.notifyDataSetChanged();
            showCount();
        }
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_view_big_photo, container, false);
            ImageItem item = items.get(position);
            ImageView photo = (ImageView) layout.findViewById(R.id.iv_big_photo);
            // The local file first, else the uploaded address.
            String path = !TextUtils.isEmpty(item.getImagePath()) ? item.getImagePath() : item.getImg();
            if (!TextUtils.isEmpty(path)) {
                SUtils.setPic(photo, path);
            }
            dealLikeView(layout, item);
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes every page count as changed on notifyDataSetChanged, so after a delete the
            // pager drops and re-creates its pages instead of showing the removed photo.
            return POSITION_NONE;
        }
    }
}
