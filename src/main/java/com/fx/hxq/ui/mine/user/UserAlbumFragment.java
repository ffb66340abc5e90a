/*
 * Shows one user's photo album as a three-column grid inside a scroll view. It loads the list with
 * request code 0. When the album belongs to the signed-in user, grid position 0 is an add tile: it
 * opens AlbumActivity for new photos, within a total limit of 20. Picked photos arrive in
 * onAlbumResult, which puts them at the front of the list. Each one is then uploaded, published
 * with request code 1, and matched back by image URL to receive its server id. Other taps open
 * ViewAlbumPhotoActivity. notifyData and afterDelete keep the shared userAlbumPhotos list in step
 * with changes made elsewhere.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumFragment extends BaseGroupFragment {
    NRecycleView nvContainer;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    List<ImageItem> userAlbumPhotos;
    UserAlbumAdapter albumAdapter;
    long fromId;
    long xUserId;
    /**
     * Limit on the album's total size; the add tile stops opening the picker at this count.
     */
    int MAX_PHOTO_COUNT = 20;
    boolean isUpload;
    boolean isFistEnter;

    @Override
    protected void initView(View view) {
        // A missing TYPE_LONG argument yields 0; this id decides both whose album is loaded and
        // whether the add tile applies.
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = new NRecycleView(context);
        svContainer.addView(nvContainer);
        nvContainer.setGridView(3);
        nvContainer.setBackgroundColor(getResColor(R.color.grey_f1));
        nvContainer.setPadding(SUtils.getDip(context, 10), SUtils.getDip(context, 10), SUtils.getDip(context, 10), 0);
        albumAdapter = new UserAlbumAdapter(context, xUserId, onSimpleClickListener);
        // Any user other than the signed-in one gets the adapter's empty view instead.
        if (xUserId != HxqUser.USER_ID) {
            albumAdapter.setShowEmptyView();
        }
        nvContainer.setAdapter(albumAdapter);
        // An empty list is shown first so the grid renders before the request returns.
        userAlbumPhotos = new ArrayList<>();
        albumAdapter.notifyDataChanged(userAlbumPhotos);
        Logs.i("请求话题数据");
        loadData();
    }

    public void onResume() {
        super.onResume();
    }

    OnSimpleClickListener onSimpleClickListener = new OnSimpleClickListener() {
        @Override
        public void onClick(int position) {
            boolean isMine = xUserId == HxqUser.USER_ID;
            // In the user's own album, position 0 is the add tile, so photo indexes are shifted by
            // one.
            if (isMine && position == 0) {
                int photoSize = userAlbumPhotos.size();
                if (photoSize < MAX_PHOTO_COUNT) {
                    if (PermissionUtils.checkReadPermission(context)) {
                        // The picker gets the remaining room, capped at 9. For example, 15 photos
                        // leave 5; 3 photos leave 17, which is capped to 9.
                        int remainSie = MAX_PHOTO_COUNT - photoSize;
                        Intent intent = new Intent(context, AlbumActivity.class);
                        intent.putExtra(JumpTo.TYPE_INT, remainSie >= 9 ? 9 : remainSie);
                        if (getActivity() != null) {
                            // Started from the host activity, so request code 2001 returns to that
                            // activity's onActivityResult, not to this fragment.
                            getActivity().startActivityForResult(intent, 2001);
                        }
                    }
                } else {
                    SUtils.makeToast(context, "相册已满");
                }
                // This flag is set even when the album is full or the permission check fails.
                isUpload = true;
            } else {
                if (userAlbumPhotos != null && !userAlbumPhotos.isEmpty()) {
                    // For the user's own album, grid position 4 opens photo index 3; for others,
                    // positions map directly.
                    JumpTo.getInstance().commonJump(context, ViewAlbumPhotoActivity.class,
                            userAlbumPhotos, isMine, isMine ? position - 1 : position);
                }
            }
        }
    };

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("userId", xUserId);
        parameter.putLog("请求相册列表");
        // The response is handled by dealDatas case 0.
        requestData(0, ImageItem.class, parameter, Server.SERVER + "user/home/album/list", true);
    }


    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                // The list reference is replaced by the server's list, which onAlbumResult,
                // notifyData and updateFile use afterwards.
                userAlbumPhotos = (List<ImageItem>) obj;
                handleViewData(obj, nvContainer);
                break;
            case 1:
                // Case 1 is the publish response. Entries whose img string equals a returned
                // item's img take that item's server id, so later id matching in notifyData can
                // find them.
                List<ImageItem> items = (List<ImageItem>) obj;
                if (userAlbumPhotos != null) {
                    for (ImageItem info : userAlbumPhotos) {
                        String img = info.getImg();
                        for (ImageItem item : items) {
                            String itemImg = item.getImg();
                            if (img != null && itemImg != null && img.equals(itemImg)) {
                                info.setId(item.getId());
                                albumAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_album;
    }

    @Override
    public View getScrollableView() {
        return svContainer;
    }

    @Override
    protected void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
        switch (position) {
            case 0:
                albumAdapter.notifyDataChanged(userAlbumPhotos);
                break;
            case 3:
                nvContainer.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    public void onAlbumResult(List<ImageItem> items) {
        if (items != null) {
            // Each item first shows its local path as img. The upload runs through
            // checkLoadFileEnable under "album" with ".png". On success, img becomes the returned
            // URL, then the item is published and the grid refreshed. On failure, the item keeps
            // its local path.
            for (final ImageItem item : items) {
                String imgPath = item.getImagePath();
                item.setImg(imgPath);
                BaseUtils.checkLoadFileEnable(context, LoadFileResp.class, "album", ".png",
                        item.getImg(), new OnResponseListener() {
                            @Override
                            public void succeed(String url) {
                                item.setImg(url);
                                Logs.i("url:::" + url);
                                sendFile(item);
                                updateFile(item);
                                myHandlder.sendEmptyMessage(0);
                            }

                            @Override
                            public void failure() {

                            }
                        });
            }
            // The items are put at the front and shown right away, before their uploads finish.
            userAlbumPhotos.addAll(0, items);
            Logs.i("dddddddddddddd:" + userAlbumPhotos.size());
            albumAdapter.notifyDataChanged(userAlbumPhotos);
        }
    }

    /**
     * 上传文件后，更新列表中对应图片的路径
     */
    private void updateFile(ImageItem item) {
        // Every entry equal to the uploaded item also gets the remote URL as imagePath, so both
        // fields hold the URL after upload.
        for (ImageItem info : userAlbumPhotos) {
            if (info.equals(item)) {
                info.setImagePath(item.getImg());
                Logs.i("两个对象相同 " + info.getImg());
            }
        }
    }

    private void sendFile(ImageItem item) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("img", item.getImg());
        // The response goes to dealDatas case 1, which assigns the server id.
        requestData(1, ImageItem.class, parameter, Server.SERVER + "user/home/album/publish", true);
    }


    public void notifyData(ImageItem info) {
        if (userAlbumPhotos != null && info != null) {
            // Only the first entry with a matching id takes the new praise count and thumb flag.
            // The grid is redrawn even when nothing matches.
            for (ImageItem item : userAlbumPhotos) {
                if (item.getId() == info.getId()) {
                    item.setBepraiseCounts(info.getBepraiseCounts());
                    item.setHasThumb(info.isHasThumb());
                    break;
                }
            }
            albumAdapter.notifyDataChanged(userAlbumPhotos);
        }
    }

    public void afterDelete(List<ImageItem> infos) {
        // The caller's list becomes the fragment's list, so later additions and matches act on it.
        albumAdapter.notifyDataChanged(infos);
        userAlbumPhotos = infos;
    }
}
