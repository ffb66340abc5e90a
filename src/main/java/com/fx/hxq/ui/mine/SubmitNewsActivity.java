/*
 * Collects a news item (title, source, content and up to nine images) and hands it to
 * SubmitNewsService for upload. arrayList always ends with a placeholder item whose image id is
 * "0", which the grid draws as the add-image button and which getSelectImageString leaves out.
 * Leaving the screen by the back key or the back layout stores the current fields as a draft under
 * NEWS_DRAFT. On the next opening, a non-empty draft can be restored after the user confirms.
 * Submitting checks the field lengths, appends the item to the stored UNPOST_NEWS list, starts the
 * service and returns result code 2.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.fx.hxq.R;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.server.DBType;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.fx.hxq.ui.mine.util.BoxUtil.OnConfirmDialogClickListener;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;
import com.talrarel.helper.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;

public class SubmitNewsActivity extends BaseActivity implements OnClickListener {

	
	private Button btn_right;
	private EditText edit_title, edit_news_source, edit_content;
	private GridView gridView;
	private MyGridViewAdapter myGridViewAdapter=null;
	long xuserId;
	LoadingDialog loadingDialog = null; // 提示框

	@Override
	protected int setTitleId() {
		return R.string.title_submit_news;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_submit_news;
	}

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
	protected void initData() {
		// The user id comes from the launching intent through JumpTo.getLong and is copied onto
		// each submitted item.
		xuserId = JumpTo.getLong(SubmitNewsActivity.this);
		
		setByIdAndListener();
		
	}

	private void setByIdAndListener() {
		CommonService mService = new CommonService(SubmitNewsActivity.this);
		@SuppressWarnings("unchecked")
		ArrayList<NewsStateInfo> arrayData = (ArrayList<NewsStateInfo>) mService.getListData(DBType.UNPOST_NEWS);
		if (arrayData == null) {
			arrayData = new ArrayList<NewsStateInfo>();
		}
		for (int i = 0; i < arrayData.size(); i++) {
			Logs.i("请求======"+arrayData.get(i).getTitle());
		}
		
		loadingDialog = new LoadingDialog(context);
		loadingDialog.cancelLoading();
		
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(this);
		
		// ll_back is compared in onClick, where a press saves the draft and closes the screen.
		ll_back=(LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);

		edit_title = (EditText) findViewById(R.id.edit_title);

		edit_news_source = (EditText) findViewById(R.id.edit_news_source);

		edit_content = (EditText) findViewById(R.id.edit_content);

		gridView = (GridView) findViewById(R.id.grid_view);
		findViewById(R.id.view_back).setVisibility(View.GONE);
		findViewById(R.id.text_close).setVisibility(View.VISIBLE);
		
		// 末尾的添加图片按钮
		ImageItem imageItem = new ImageItem();
		// This placeholder must stay the last entry: getView turns it into the add button and
		// getSelectImageString skips the last index.
		imageItem.setImageId("0");
		arrayList.add(imageItem);
		
		myGridViewAdapter = new MyGridViewAdapter();
		gridView.setAdapter(myGridViewAdapter);
		
		try {
			CommonService mService2 = new CommonService(context);
			NewsStateInfo info =(NewsStateInfo) mService2.getObjectData(DBType.NEWS_DRAFT);
			
			if (info!=null) {
				final String title = info.getTitle();
				final String source = info.getSource();
				final String contentStr = info.getContent();

				final String imageStr = info.getImages();
				final String imageId = info.getImageId();
				// The restore prompt appears only when at least one stored field is non-empty. A
				// null field makes length() throw, and the catch below then drops the prompt.
				if (title.length()>0||source.length()>0||contentStr.length()>0||imageStr.length()>0) {
					BoxUtil.showConfirmDialog(context, "是", "否", "温馨提示", "是否继续编辑未完成的内容", new OnConfirmDialogClickListener() {
						
						@Override
						public void onConfirmClick() {
							// Setting is to true makes the next album launch pass isDraft=true,
							// and the click handler resets it after that launch.
							is=true;
							edit_title.setText(title);
							edit_news_source.setText(source);
							edit_content.setText(contentStr);
							// Paths and ids are paired by index. For example, paths "a.jpg,b.jpg"
							// with ids "11,12" give the items (a.jpg, 11) and (b.jpg, 12).
							String[] imagesArr = imageStr.split(",");
							String[] imagesIdArr = imageId.split(",");
							
							arrayList.clear();
							// The emptiness check is needed because splitting "" yields one empty
							// element, which would otherwise add a blank image item.
							if (!TextUtils.isEmpty(imageStr)) {
								for (int i = 0; i < imagesArr.length; i++) {
									ImageItem imageItem = new ImageItem();
									imageItem.setImageId(imagesIdArr[i]);
									imageItem.setImagePath(imagesArr[i]);
									imageItem.setSelected(false);
									arrayList.add(imageItem);
								}
							}
							
							ImageItem imageItem = new ImageItem();
							imageItem.setImageId("0");
							arrayList.add(imageItem);
							
							// The placeholder is re-added after the restored images, so the add
							// button stays at the end of the grid.
							myGridViewAdapter.notifyDataSetChanged();
						}
						
						@Override
						public void onCancelClick() {
						}
					});
				}
			}
		}catch(NullPointerException e) {}
		
	}

	@Override
	public void onBackPressed() {
		// The back key saves a draft and finishes, instead of closing the screen the default way.
		warnDelete();
	}

	/**
	 * 保存草稿后关闭
	 */
	private void warnDelete() {
				// A draft is written every time the screen is left this way, even when all fields
				// are empty.
				String title = edit_title.getText().toString();
				
				
				String newsSource = edit_news_source.getText().toString();
				
				String content = edit_content.getText().toString();

				NewsStateInfo newsStateInfo = new NewsStateInfo();
				newsStateInfo.setTitle(title);
				newsStateInfo.setSource(newsSource);
				newsStateInfo.setContent(content);
				// Tag 1 joins the image paths and tag 2 joins the image ids, both in the same
				// order, so they can be split and paired again on restore.
				newsStateInfo.setImages(getSelectImageString(1));
				newsStateInfo.setImageId(getSelectImageString(2));
				
				CommonService mService2 = new CommonService(context);
				mService2.insert(DBType.NEWS_DRAFT, newsStateInfo);
				finish();
		
		
	}

	/**
	 * As an instance field, the list is created when the object is constructed, before initData
	 * adds the placeholder.
	 */
	private ArrayList<ImageItem> arrayList = new ArrayList<ImageItem>();

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Code 12 matches the startActivityForResult call in the add button's click handler.
			if (requestCode == 12) {
				// The whole list is replaced by the album's returned list, and a new placeholder
				// is appended so the add button stays last.
				arrayList = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
				if (arrayList == null) {
					arrayList = new ArrayList<ImageItem>();
				}
				ImageItem imageItem = new ImageItem();
				imageItem.setImageId("0");
				arrayList.add(imageItem);
				myGridViewAdapter.notifyDataSetChanged();
			}
		}

	}

	class MyGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count includes the trailing placeholder, so an empty selection still shows one
			// cell, the add button.
			return arrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			// A fresh view is inflated for every position, and convertView is not reused.
			View view = getLayoutInflater().inflate(R.layout.item_release, null);
			ImageView ima_delete = (ImageView) view.findViewById(R.id.ima_delete);
			ImageView ima = (ImageView) view.findViewById(R.id.ima);
			
			// Each thumbnail is a square one fifth of the screen width; on a 1080-pixel-wide
			// screen that is 216 by 216.
			LayoutParams layoutParams = new LayoutParams(getResources().getDisplayMetrics().widthPixels / 5,
					getResources().getDisplayMetrics().widthPixels / 5);
			
			layoutParams.setMargins(0, 15, 15, 0);
			ima.setLayoutParams(layoutParams);

			if (arrayList.get(position).getImageId().equals("0")) {
				// The add button is hidden once the list holds 10 entries, which is 9 images plus
				// the placeholder.
				ima.setVisibility(arrayList.size()>=10?View.GONE: View.VISIBLE);
				ima.setBackgroundResource(R.drawable.icon_add_image);
				ima.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The album opens only when PermissionUtils reports read permission.
						if (PermissionUtils.checkReadPermission(context)) {
							Intent intent= new Intent(SubmitNewsActivity.this, AlbumActivity.class);
							intent.putExtra("isDraft", is);
							// The current list, placeholder included, goes to the album, and its
							// result returns under request code 12.
							intent.putExtra(JumpTo.TYPE_OBJECT, arrayList);
							startActivityForResult(intent, 12);
							is = false;
						}
					}
				});
				ima_delete.setVisibility(View.GONE);
			} else {
				try{
					// The image path is loaded through SUtils.setPic, which is given the size
					// value 120 and a fallback drawable.
					SUtils.setPic(ima, arrayList.get(position).getImagePath(), 120, R.drawable.so_greye1_pure);
					ima_delete.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try {
								// This removes the entry at the position captured when the view
								// was built. An IndexOutOfBoundsException is ignored, and the grid
								// is redrawn either way.
								arrayList.remove(position);
							} catch (IndexOutOfBoundsException e) {
								
							}
							notifyDataSetChanged();
						}
					});
				}catch(NullPointerException e){}
			}

			return view;
		}
	}

	private LinearLayout ll_back;
	
	private boolean is = false;

	/**
	 * Makes a field focusable and focuses it, so the user lands on the field whose error was just
	 * set.
	 */
	private void getEdit(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	/**
	 * tag 为 1 时拼接图片路径，否则拼接图片 id；跳过末尾的添加按钮
	 */
	private String getSelectImageString(int tag) {
		// The last index is always skipped as the placeholder. For example, [A(path pa, id 5),
		// B(path pb, id 6), placeholder] gives "pa,pb" for tag 1 and "5,6" otherwise, and a list
		// holding only the placeholder gives "".
		String returnImagesPathOrImageId = "";
		for (int i = 0; i < arrayList.size(); i++) {
			ImageItem info = arrayList.get(i);
			if (info != null) {
				if (i + 1 == arrayList.size()) {
					continue;
				} else {
					if (tag == 1) {
						Logs.i("请求查看是否为空："+returnImagesPathOrImageId);
						Logs.i("请求查看是否为空："+info);
						if (TextUtils.isEmpty(returnImagesPathOrImageId)) {
							returnImagesPathOrImageId = info.getImagePath();
						} else {
							returnImagesPathOrImageId = returnImagesPathOrImageId + "," + info.getImagePath();
						}
					} else {
						if (TextUtils.isEmpty(returnImagesPathOrImageId)) {
							returnImagesPathOrImageId = info.getImageId(); 
						} else {
							returnImagesPathOrImageId = returnImagesPathOrImageId + "," + info.getImageId(); 
						}
					}
				}
			}
		}
		return returnImagesPathOrImageId;
	}

	@Override
	public void onClick(View v) {
		if (v == btn_right) {

			String titleStr = edit_title.getText().toString();

			String newsSourceStr = edit_news_source.getText().toString();

			String content = edit_content.getText().toString();

			// Only the first failing field is flagged. The title is checked untrimmed for 5 to 20
			// characters, the source after trimming for 1 to 20, and the content after trimming
			// for 5 to 2000.
			if (titleStr.length()<5||titleStr.length()>20) {
				edit_title.setError("标题应在5~20个字");
				getEdit(edit_title);
			} else if (newsSourceStr.trim().length()<1||newsSourceStr.trim().length()>20) {
				edit_news_source.setError("来源应在20个字内");
				getEdit(edit_news_source);
			}  else if (content.trim().length()<5||content.trim().length()>2000) {
				edit_content.setError("内容应在5~2000个字");
				getEdit(edit_content);
			} else {
				String imagesStr = getSelectImageString(1);
				
				// The current time in milliseconds serves as the item's id, its save time and the
				// key used when storing the list.
				long id = new Date().getTime();
				
				NewsStateInfo newsStateInfo = new NewsStateInfo();
				
				newsStateInfo.setId(id);
				newsStateInfo.setTitle(titleStr);
				newsStateInfo.setSource(newsSourceStr);
				newsStateInfo.setContent(content);
				newsStateInfo.setImages(imagesStr==null?"":imagesStr);
				newsStateInfo.setSaveLocalTime(id);
				newsStateInfo.setReleased(false);
				newsStateInfo.setxUserId(xuserId);
				
				
				
				CommonService mService = new CommonService(this);
				@SuppressWarnings("unchecked")
				ArrayList<NewsStateInfo> arrayData = (ArrayList<NewsStateInfo>) mService.getListData(DBType.UNPOST_NEWS);
				if (arrayData == null) {
					arrayData = new ArrayList<NewsStateInfo>();
				}
				arrayData.add(newsStateInfo);
				// The new item is appended to the existing unposted list, and the whole list is
				// stored under the key made from this id.
				mService.insert(DBType.UNPOST_NEWS, String.valueOf(id), arrayData);
					
				Intent ii = new Intent(SubmitNewsActivity.this, SubmitNewsService.class);
				// The same intent carries the item to the service under "uploadValue" and is also
				// returned to the caller with result code 2.
				ii.putExtra("uploadValue", newsStateInfo);
				startService(ii);
				setResult(2, ii);
				finish();
			}

		} else if (v==ll_back) {


			warnDelete();
		}

	}
}
