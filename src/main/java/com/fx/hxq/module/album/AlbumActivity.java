/*
 * initData reads the intent (video mode, limit, earlier choice) and fills buckets once from
 * MediaStore. It then wires two lists that share this activity's state: the grid shows curBucket's
 * items and the folder list shows buckets. A grid tap toggles an item in selected, which both the
 * cell numbers and the done button read. A folder tap makes that folder curBucket and hides the
 * list. Done returns a new list of selected, and preview opens ViewBigPhotoActivity on another.
 */
package com.fx.hxq.module.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.module.album.util.ImageBucket;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.module.album.util.PublicWay;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Picks photos (or, started with TYPE_STRING ".mp4", one video) from the device: a grid of the
 * chosen folder's items, the folder list (a tap on the title), a preview of the choice and done,
 * which returns RESULT_OK with the chosen ImageItems (TYPE_OBJECT). TYPE_INT is the most that may
 * be chosen (else PublicWay.MAX_SELECT_COUNT); TYPE_OBJECT the items already chosen.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Compared with the TYPE_STRING extra; only an exact match turns on video mode.
     */
    static final String VIDEO_SUFFIX = ".mp4";

    @BindView(R.id.myGrid)
    NRecycleView myGrid;
    @BindView(R.id.nv_list)
    NRecycleView nvList;
    @BindView(R.id.rl_list_cover)
    RelativeLayout rlListCover;
    @BindView(R.id.preview)
    Button preview;
    @BindView(R.id.ok_button)
    Button okButton;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * From TYPE_INT, with a fallback when it is 0 or less, then forced to 1 in video mode.
     */
    private int maxCount;
    private boolean videoMode;
    /**
     * loadBuckets puts the "all" bucket first, even when the query finds nothing; the folders
     * follow.
     */
    private final List<ImageBucket> buckets = new ArrayList<ImageBucket>();
    /**
     * The bucket the grid shows; while it is null the grid has no items.
     */
    private ImageBucket curBucket;
    /**
     * Kept in tap order; an item's index plus one is the number drawn on its cell.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<ImageItem>();
    private PhotoAdapter photoAdapter;

    @Override
    protected int setTitleId() {
        return R.string.album_title;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_album;
    }

    @Override
    protected void initData() {
        videoMode = VIDEO_SUFFIX.equals(getIntent().getStringExtra(JumpTo.TYPE_STRING));
        maxCount = getIntent().getIntExtra(JumpTo.TYPE_INT, 0);
        if (maxCount <= 0) {
            maxCount = PublicWay.MAX_SELECT_COUNT;
        }
        // Comes after the fallback so video mode always ends at 1, e.g. a passed 5 still becomes
        // 1.
        if (videoMode) {
            maxCount = 1;
        }
        // A non-list extra is ignored and non-ImageItem entries are skipped; these items are
        // matched later by path, so they show as chosen even though they are other objects than
        // the ones loaded.
        Object chosen = getIntent().getSerializableExtra(JumpTo.TYPE_OBJECT);
        if (chosen instanceof List) {
            for (Object item : (List<?>) chosen) {
                if (item instanceof ImageItem) {
                    selected.add((ImageItem) item);
                }
            }
        }
        // Must run before the adapters and showBucket below, which all read buckets.
        loadBuckets();

        myGrid.setGridView(4);
        photoAdapter = new PhotoAdapter();
        myGrid.setAdapter(photoAdapter);
        nvList.setList();
        nvList.setAdapter(new BucketAdapter());
        // The title toggles the folder overlay; a tap on the overlay's cover only closes it.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuckets(rlListCover.getVisibility() != View.VISIBLE);
            }
        });
        rlListCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBuckets(false);
            }
        });
        preview.setVisibility(videoMode ? View.GONE : View.VISIBLE);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen the tap does nothing.
                if (!selected.isEmpty()) {
                    JumpTo.getInstance().commonJump(context, ViewBigPhotoActivity.class, new ArrayList<ImageItem>(selected));
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        // Opens on the "all" bucket, which sets the title and the done button's count.
        showBucket(buckets.isEmpty() ? null : buckets.get(0));
    }

    /**
     * The device's photos (or videos), newest first, as "all" and one folder each.
     */
    private void loadBuckets() {
        // The projection's order is what getString(0), (1) and (2) read below: id, file path,
        // folder name.
        Uri uri = videoMode ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        ImageBucket all = new ImageBucket();
        all.bucketName = getString(videoMode ? R.string.album_all_video : R.string.album_all);
        all.imageList = new ArrayList<ImageItem>();
        // Insertion order keeps folders in order of first appearance, so with DATE_ADDED DESC the
        // folder holding the newest item comes first.
        Map<String, ImageBucket> byName = new LinkedHashMap<String, ImageBucket>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor skips the loop and leaves only an empty "all" bucket.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows without a file path are skipped, so every item has an imagePath to match
                // by.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.setImageId(cursor.getString(0));
                item.setImagePath(path);
                // In video mode the same path fills both fields, so the grid's picture and the
                // video's file agree.
                if (videoMode) {
                    item.setVideoPath(path);
                }
                all.imageList.add(item);
                String name = cursor.getString(2);
                // LinkedHashMap accepts a null key, so items without a folder name are grouped
                // under one bucket named null.
                ImageBucket bucket = byName.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<ImageItem>();
                    byName.put(name, bucket);
                }
                // The same ImageItem object sits in "all" and in its folder.
                bucket.imageList.add(item);
            }
        } catch (RuntimeException e) {
            // no readable media
        } finally {
            // Runs on success and after a caught exception alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Counts are set once after the scan, e.g. three photos in two folders give all 3 and the
        // folders 2 and 1.
        all.count = all.imageList.size();
        buckets.add(all);
        for (ImageBucket bucket : byName.values()) {
            bucket.count = bucket.imageList.size();
            buckets.add(bucket);
        }
    }

    /**
     * A null bucket leaves the title as it was and empties the grid; the folder list is closed
     * either way.
     */
    private void showBucket(ImageBucket bucket) {
        curBucket = bucket;
        if (bucket != null) {
            setTitle(bucket.bucketName);
        }
        photoAdapter.notifyDataSetChanged();
        showBuckets(false);
        showCount();
    }

    private void showBuckets(boolean show) {
        rlListCover.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showCount() {
        // Shows chosen and allowed, e.g. 2 and 9, and is disabled while nothing is chosen, so done
        // never returns an empty list.
        okButton.setText(getString(R.string.album_done, selected.size(), maxCount));
        okButton.setEnabled(!selected.isEmpty());
        tvFinish.setText(curBucket == null ? "" : curBucket.bucketName);
    }

    /**
     * Linear scan by path; TextUtils.equals counts two null paths as equal.
     */
    private int indexOfSelected(ImageItem item) {
        for (int i = 0; i < selected.size(); i++) {
            if (TextUtils.equals(selected.get(i).getImagePath(), item.getImagePath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Three cases: a chosen item is removed; at the limit with a limit of 1 the new item replaces
     * the old one (A then B leaves only B); at a higher limit a toast shows and nothing changes.
     */
    private void toggle(ImageItem item) {
        int index = indexOfSelected(item);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= maxCount) {
            if (maxCount == 1) {
                selected.clear();
                selected.add(item);
            } else {
                SUtils.makeToast(context, getString(R.string.album_max, maxCount));
                return;
            }
        } else {
            selected.add(item);
        }
        // The whole grid is redrawn because removing one item shifts the numbers of the ones after
        // it, e.g. removing A from A, B, C shows B as 1.
        photoAdapter.notifyDataSetChanged();
        showCount();
    }

    private void done() {
        Intent data = new Intent();
        // A new list, so the result does not share the list this screen keeps changing.
        data.putExtra(JumpTo.TYPE_OBJECT, new ArrayList<ImageItem>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads curBucket on every bind, so showBucket only needs notifyDataSetChanged to switch
     * folders.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_pick, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageItem item = curBucket.imageList.get(position);
            ImageView ivPhoto = (ImageView) holder.itemView.findViewById(R.id.iv_album_pick);
            TextView tvCheck = (TextView) holder.itemView.findViewById(R.id.tv_album_check);
            SUtils.setPic(ivPhoto, item.getImagePath());
            int index = indexOfSelected(item);
            // Chosen cells show their place in the choice; others show no number and the grey
            // background.
            tvCheck.setText(index >= 0 ? String.valueOf(index + 1) : "");
            tvCheck.setBackgroundResource(index >= 0 ? R.color.red_f9 : R.color.half_grey);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return curBucket == null ? 0 : curBucket.imageList.size();
        }
    }

    /**
     * Each row shows "name (count)" and the bucket's first item, its newest, as cover.
     */
    private class BucketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_bucket, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageBucket bucket = buckets.get(position);
            ImageView ivCover = (ImageView) holder.itemView.findViewById(R.id.iv_album_bucket);
            TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_album_bucket);
            tvName.setText(bucket.bucketName + " (" + bucket.count + ")");
            // An empty bucket sets no cover.
            if (!bucket.imageList.isEmpty()) {
                SUtils.setPic(ivCover, bucket.imageList.get(0).getImagePath());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBucket(bucket);
                }
            });
        }

        @Override
        public int getItemCount() {
            return buckets.size();
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }
}
