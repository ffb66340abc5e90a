/*
 * Screen for writing a new post made of text plus picked images, for one user id. Images come back
 * from AlbumActivity into arrayList and are shown through ReleaseAlbumAdapter. Tapping the right
 * title button checks the text length, starts default_service with the post data, appends a
 * TopicInfo in sending state to the CommonService list stored under DB_TYPE, broadcasts a
 * new-topic notice and closes the screen. Subclasses can change the service class and the storage
 * type through the protected fields and the init hook.
 */
package com.fx.hxq.ui.group.topic;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.server.DBType;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.view.HintEditTextView;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表帖子
 */
public class ReleaseActivity extends BaseFragmentActivity implements View.OnClickListener {
    private Button btn_right;
    private LinearLayout ll_back;
    private ReleaseAlbumAdapter myGridViewAdapter = null;
    
    /**
     * Set through JumpTo.getLong in initView; sent to the service as key_groupid and used as the
     * key of the local cache list.
     */
    long xuserId;
    
    /**
     * Request code that onActivityResult checks before accepting the album result.
     */
    final int REQUEST_PHOTO = 7;
    
    @BindView(R.id.edit_content)
    HintEditTextView editContent;
    @BindView(R.id.grid_view)
    NRecycleView gridView;
    
    /**
     * Protected so a subclass can send posts through another service or store them under another
     * DBType.
     */
    protected Class default_service = SendTopicService.class;
    protected int DB_TYPE = DBType.UNPOST_TOPIC;
    
    @Override
    protected void loadData() {
        
    }
    
    @Override
    protected void finishLoad() {
        
    }
    
    @Override
    protected void dealDatas(int requstCode, Object obj) {
        
    }
    
    @Override
    protected int setTitleId() {
        return R.string.title_release;
    }
    
    @Override
    protected int setContentView() {
        return R.layout.activity_release;
    }
    
    @Override
    protected void initData() {
        // Starts each screen with no selected images, before init and the view setup run.
        arrayList.clear();
        init();
        initView();
    }
    
    /**
     * Empty hook that runs before initView.
     */
    protected void init() {
    }
    
    private void initView() {
        
        xuserId = JumpTo.getLong(this);
        Logs.i("xuser:"+xuserId);
        
        btn_right = (Button) findViewById(R.id.btn_right);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setOnClickListener(this);
        findViewById(R.id.view_back).setVisibility(View.GONE);
        findViewById(R.id.text_close).setVisibility(View.VISIBLE);
        gridView.setGridView(4);
        myGridViewAdapter = new ReleaseAlbumAdapter(context, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // The album opens only when checkReadPermission returns true; otherwise this tap
                // opens nothing.
                if (PermissionUtils.checkReadPermission(context)){
                    Intent intent = new Intent(context, AlbumActivity.class);
                    // Passes the current selection along; onActivityResult reads the returned list
                    // under the same key.
                    intent.putExtra(JumpTo.TYPE_OBJECT, arrayList);
                    startActivityForResult(intent, REQUEST_PHOTO);
                }
            }
        });
        gridView.setAdapter(myGridViewAdapter);
        // Starts the grid with an empty list, which the adapter shows as the add tile alone.
        myGridViewAdapter.notifyDataChanged(new ArrayList<>());
    }
    
    @Override
    public void onBackPressed() {
        // Back goes through the same discard check instead of closing at once.
        warnDelete();
    }
    
    private void warnDelete() {
        // Only selected images trigger the confirmation; typed text with no images exits straight
        // away.
        if (arrayList != null && arrayList.size() > 0) {
            TipDialog tipDialog = new TipDialog(context, "退出后内容将丢失，确认退出吗？", new TipDialog.DialogAfterClickListener() {
                @Override
                public void onSure() {
                    finish();
                }
    
                @Override
                public void onCancel() {
        
                }
            });
            tipDialog.show();
        } else {
            finish();
        }
    }
    
    /**
     * Selected images; replaced as a whole on each album result and sent with the post.
     */
    private ArrayList<ImageItem> arrayList = new ArrayList<>();
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logs.i("resultCode:" + requestCode + ",,," + resultCode);
        // Cancelled results and other request codes leave the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO) {
            arrayList = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
            myGridViewAdapter.notifyDataChanged(arrayList);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (v == btn_right) {
            String content = editContent.getContent();
            // The limits are inclusive: 4 characters gets the toast, 5 or 500 are sent, and 501 is
            // refused.
            if (content.length()>=5&&content.length()<=500) {
                Intent service = new Intent(context, default_service);
                service.putExtra("key_groupid", xuserId);
                service.putExtra("key_content", content);
                service.putExtra("key_images", arrayList);
                // The same timestamp goes to the service intent and to the cached TopicInfo as its
                // temKey, tying the two together.
                long temkey = System.currentTimeMillis();
                service.putExtra("key_time", temkey);
                startService(service);
    
                TopicInfo sentInfo  = new TopicInfo();
    
                sentInfo.setContent(content);
                sentInfo.setxUserId(xuserId);
                sentInfo.setSendState(1);// 正在发送
                // A second clock read, so the created time can be a few milliseconds later than
                // temkey.
                sentInfo.setCreatedTime(System.currentTimeMillis());
                // 把图片数据填充到本地缓存数据的图片列表中
                if (arrayList!=null) {
                    // Only the first three image paths fill the ima fields, while imageCount keeps
                    // the full size; with five images, ima_1 to ima_3 are set and imageCount is 5.
                    int size = arrayList.size();
                    if (size>0) {
                        sentInfo.setIma_1(arrayList.get(0).getImagePath());
                    }
                    if (size>1) {
                        sentInfo.setIma_2(arrayList.get(1).getImagePath());
                    }
                    if (size>2) {
                        sentInfo.setIma_3(arrayList.get(2).getImagePath());
                    }
                    sentInfo.setImageCount(size);
                    sentInfo.setImagesItems(arrayList);
                }
                sentInfo.setTemKey(temkey);
                // 缓存到本地数据表中
                CommonService mService = new CommonService(this);
                // Reads the existing list for this type and user, appends the new entry and writes
                // the whole list back; a missing list starts empty.
                List<TopicInfo> localTopicInfos = (List<TopicInfo>) mService.getListData(DB_TYPE, xuserId);
    
                if(localTopicInfos==null){
                    localTopicInfos = new ArrayList<>();
                }
                localTopicInfos.add(sentInfo);
    
                mService.insert(DB_TYPE, xuserId,  localTopicInfos);
    
                // Receivers registered for this exact action string, spelling included, get the
                // notice with TYPE_INT set to 1.
                Intent intent = new Intent("NOITFY_NEW_TOPIC");
                intent.putExtra(JumpTo.TYPE_INT,1);
                context.sendBroadcast(intent);
    
                // RESULT_OK tells the calling screen that a post was started before this one
                // closes.
                setResult(RESULT_OK);
                finish();
            } else {
                SUtils.makeToast(context, "文字应在5~500个字");
            }
        }
    }
    
    public void setEditTextHint(String hint){
        editContent.setTextHint(hint);
    }
    
}
