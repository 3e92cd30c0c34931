/*
 * Screen for publishing a phone listing or, when the intent carries a nonzero goods id, editing an
 * existing one. Photos go through camera, crop, compression and upload, and PhotoActionListener
 * and PhotoUploadListener share the photos list, photoAdapter and cameraFile through package
 * access. Model and property choices made on other screens arrive as EventBus events and are
 * cached in fields, while edit mode fills the form from showDetail. submitPublish validates the
 * form and sends either a publish or an update request through BookPublishPresenter, whose
 * callbacks close the loading dialog and finish the screen on success.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter;
import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.GoodsPhoto;
import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.bean.UserCustomProperty;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.publish.book.presenter.BookPublishPresenter;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish.book.view.PublishBookView;
import com.callalin.anyi.module.publish.mobile.presenter.PropertyDisplayFormatter;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.event.MobilePropertyEvent;
import common.event.MobileTypeEvent;
import common.event.IntValueHolder;
import common.event.PropertyGroupsEvent;
import common.event.StatusHolder;
import common.event.UserCustomPropertyEvent;
import common.base.BaseActivity;
import common.ui.ScrollListView;
import common.utils.BitmapUtils;
import common.utils.JsonUtils;
import common.utils.NumberFormatUtils;
import common.utils.TextInputs;
import common.utils.LoadingDialogUtils;
import common.utils.AppInitializer;
import common.utils.ToastUtils;
import common.utils.ImageUploader;
import common.utils.UserSession;
import common.utils.TextConvertor;
import common.utils.AppConstants;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishMobileActivity extends BaseActivity implements PublishBookView, MobileDetailView {
	/**
	 * 拍照请求
	 */
	public static final int REQUEST_CAPTURE = 10;
	/**
	 * 剪切照片请求
	 */
	public static final int REQUEST_CROP = 30;
	public static final int REQUEST_PICK = 40;
	/**
	 * 获取打开相机权限
	 */
	private static final int REQUEST_PERMISSION_CAMERA = 100;
	private static final int REQUEST_RESERVED = 200;
	private EditText goodsTitleTv;
	private EditText priceTv;
	private EditText descriptionTv;
	private ScrollListView addrListView;
	private LinearLayout goodsContainer;
	private GridView photoGridView;

	private BookPublishPresenter bookPresenter;
	private CommunityAdapter communityAdapter;
	private ArrayList<String> communityNames;
	private List<CommunityPublish> communities;
	private PublishGoodsRequest publishRequest;
	/**
	 * Passed to PhotoGridAdapter as the grid limit; PhotoActionListener separately compares the
	 * list size against the literal 6.
	 */
	private final int maxPhotoCount = 6;
	PhotoGridAdapter photoAdapter;
	/**
	 * This is the same list instance the adapter was built with, so in-place edits plus
	 * notifyDataSetChanged update the grid. When the add tile is present, it sits last.
	 */
	List<GoodsPhoto> photos;
	/**
	 * 相机拍摄结果
	 */
	File cameraFile;

	private UserCustomProperty userProperty;
	/**
	 * Holds userProperty's customer properties as JSON. submitPublish refuses to send while it is
	 * empty, and only the UserCustomPropertyEvent handler and showDetail set it.
	 */
	private String customerProperties;

	private PropertyDisplayFormatter presenter;
	/**
	 * Cached from EventBus so that onEvent(PropertyGroupsEvent) can fill the summary rows.
	 */
	private MobilePropertyEvent typeEvent;
	private PropertyGroupsEvent infoEvent;
	private MobileTypeEvent modelEvent;
	/**
	 * Set from IntValueHolder events and sent as the sku of a new listing; updates use the edited
	 * item's sku instead.
	 */
	private int skuId;
	private int goodsId;
	private boolean editing;
	/**
	 * Only showDetail assigns this, so edit-mode paths that read it depend on the item having
	 * loaded.
	 */
	private MobileModel mobileModel;
	private PublishBookDetail.Sku sku;
	private Dialog dialog;

	@Override
	public void initParmers() {
		// A missing extra yields 0, which means a new listing.
		goodsId = getIntent().getIntExtra("intent_key_goods_id", 0);
		if (goodsId != 0) {
			editing = true;
		}
		// Paired with the unregister call in releaseOnDestory.
		EventBus.getDefault().register(this);
		bookPresenter = new BookPublishPresenter(this);
		communityNames = new ArrayList<>();
		photos = new ArrayList<>();
		publishRequest = new PublishGoodsRequest();
		photoAdapter = new PhotoGridAdapter(this, photos, maxPhotoCount);
		presenter = new PropertyDisplayFormatter(this);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_publish_mobile);
		addrListView = (ScrollListView) findViewById(R.id.listview_publish_address);
		goodsTitleTv = (EditText) findViewById(R.id.et_publish_title);
		priceTv = (EditText) findViewById(R.id.et_publish_price);
		descriptionTv = (EditText) findViewById(R.id.et_publish_description);
		goodsContainer = (LinearLayout) findViewById(R.id.layout_goods_container);
		photoGridView = (GridView) findViewById(R.id.gv_photo);
	}

	@Override
	public void initValues() {
		setOnClickListener(this, R.id.btn_publish_add_address);
		setOnClickListener(this, R.id.ll_profile);
		setOnClickListener(this, R.id.btn_publish_post);
		priceTv.addTextChangedListener(new TextInputs.DecimalTextWatcher(this, priceTv));
		photoAdapter.setListener(new PhotoActionListener(this));
		initGlobalFrameLayout(new PublishReloadListener(this));
		loadData();
	}

  /**
   * In edit mode, shows the loading view and waits for showDetail or showLoadError. For a new
   * listing, attaches the empty grid at once and loads the user's communities into
   * showCommunities. PublishReloadListener calls this again on retry.
   */
  final void loadData() {
		if (editing) {
			showLoadingView();
			presenter.loadItem(goodsId);
		} else {
			photoGridView.setAdapter(photoAdapter);
			bookPresenter.loadUserCommunities(UserSession.getUserInfo().getUser_id());
		}
	}

	/**
	 * If the main photo is removed and more than one entry remains, the first entry becomes main.
	 * For example, [A(main), B, add] minus A gives [B(main), add], while [A(main), add] minus A
	 * leaves the add tile unflagged.
	 */
	void removePhoto(int position) {
		boolean isMain = photos.get(position).isMain();
		photos.remove(position);
		if (isMain && photos.size() > 1) {
			photos.get(0).setIsMain(true);
		}
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills the form in edit mode. The item must have at least one image because the first entry
	 * is flagged main, and remote photos get no local uri.
	 */
	private void fillGoods(MobileModel mobileModel) {
		List<String> goodsImgs = mobileModel.getImgs();
		for (int i = 0; i < goodsImgs.size(); ++i) {
			photos.add(new GoodsPhoto(0, goodsImgs.get(i), null));
		}
		photos.get(0).setIsMain(true);
		photoGridView.setAdapter(photoAdapter);
		photoAdapter.updateAll(photos);

		goodsTitleTv.setText(mobileModel.getTitle());
		priceTv.setText(NumberFormatUtils.formatDecimal(mobileModel.getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
		descriptionTv.setText(mobileModel.getElaboration());
		setViewText(R.id.tv_isEdited, mobileModel.getSku().getName());
		List<MobileModel.ItemCommunities> itemCommunities = mobileModel.getItem_communities();
		// Rebuilt from the item's communities so that chooseCommunity and submitPublish work on
		// the same list the adapter shows.
		this.communities = new ArrayList<>();
		for (int i = 0; i < itemCommunities.size(); ++i) {
			MobileModel.ItemCommunities ic = itemCommunities.get(i);
			CommunityPublish community = new CommunityPublish(ic.getId(), ic.getName());
			this.communities.add(community);
		}
		showCommunities(this.communities);
	}

	@Override
	public void releaseOnDestory() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClickable(int id) {
		switch (id) {
		case R.id.ll_profile:
			// A new listing starts at the type picker; an existing one opens the profile screen
			// for its own sku with the current properties.
			if (!editing) {
				openTypeSelector();
			} else {
				openProfile(mobileModel.getSku_id(), userProperty);
			}
			break;
		case R.id.btn_publish_add_address:
			chooseCommunity();
			break;
		case R.id.btn_publish_post:
			submitPublish();
			break;
		}
	}

	private void openTypeSelector() {
		Intent intent = new Intent(this, MobileTypeActivity.class);
		// A fresh object is created on each visit; the filled-in properties come back through
		// onEvent(UserCustomPropertyEvent).
		userProperty = new UserCustomProperty();
		intent.putExtra(UserCustomProperty.class.getSimpleName(), userProperty);
		startActivity(intent);
	}

	@Override
	public void showCommunities(List<CommunityPublish> communities) {
		// Assigned even when null, which makes chooseCommunity and submitPublish reject further
		// steps; the adapter is rebuilt only for a non-null list.
		this.communities = communities;
		if (communities != null) {
			communityAdapter = new CommunityAdapter(this, communities);
			addrListView.setAdapter(communityAdapter);
		}
	}

	@Override
	public void showMatchError(String status, String msg) {
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void showSku(PublishBookDetail.Sku sku) {
		if (sku != null) {
			this.sku = sku;
			goodsContainer.setVisibility(View.VISIBLE);
		} else {
			ToastUtils.showToast(this, "扫描失败");
		}
	}

	@Override
	public void showSearchError(String status, String msg) {
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void onPublishSuccess(String msg) {
		LoadingDialogUtils.dismiss();
		ToastUtils.showToast(this, msg);
		// Broadcasts a success status on the default bus before the screen closes.
		EventBus.getDefault().post(new StatusHolder(true));
		finish();
	}

	@Override
	public void showPublishError(String status, String msg) {
		LoadingDialogUtils.dismiss();
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void onUpdateSuccess(String message) {
		LoadingDialogUtils.dismiss();
		ToastUtils.showToast(this, message);
		EventBus.getDefault().post(new StatusHolder(true));
		finish();
	}

	@Override
	public void showUpdateError(String status, String message) {
		LoadingDialogUtils.dismiss();
		ToastUtils.showToast(this, message);
	}

	private void chooseCommunity() {
		// A null list counts as full, so nothing can be added before communities load; the limit
		// of three matches the three community slots in the request.
		if (communities == null || communities.size() >= 3) {
			ToastUtils.showToast(this, "最多添加三个社区");
			return;
		}
		communityNames.clear();
		for (CommunityPublish community : communities) {
			communityNames.add(community.getName());
		}
		Intent intent = new Intent(this, MyCommunityActivity.class);
		intent.putStringArrayListExtra("list", communityNames);
		intent.putExtra("intent_key_mycommunity", 1001);
		// The result arrives with result code 108, which onActivityResult handles regardless of
		// the request code.
		startActivityForResult(intent, 107);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 拍照结果
			case REQUEST_CAPTURE:
				// The captured file is cropped in place, and the crop result then triggers the
				// upload.
				cropPhoto(Uri.fromFile(cameraFile));
				break;
			// 剪切照片结果
			case REQUEST_CROP:
				uploadPhoto();
				break;
			}
		} else if (resultCode == 108) {
			MyCommunity community = (MyCommunity) data.getSerializableExtra("key_mycommunity");
			if(community!=null){
				communities.add(new CommunityPublish(community.getCommunity_id(),
                community.getCommunity().getName()));
				communityAdapter.notifyDataSetChanged();
			}
			
		}
	}

	private void uploadPhoto() {
		// Re-encodes the cropped file over itself at quality 100 before uploading;
		// PhotoUploadListener dismisses the dialog on both success and failure.
		BitmapUtils.compress(BitmapUtils.decode(cameraFile), 100, cameraFile);
		LoadingDialogUtils.show(this);
		ImageUploader.upload(cameraFile, new PhotoUploadListener(this));
	}

	/**
	 * 提交信息到服务器
	 */
	public void submitPublish() {
		// A single entry is taken to be only the add tile, so at least one real photo is required.
		if (photos.size() == 1) {
			ToastUtils.showToast(this, "请至少上传一张图片");
			return;
		}
		if (TextConvertor.isEmpty(goodsTitleTv)) {
			ToastUtils.showToast(this, "请填写标题");
			return;
		}
		if(TextUtils.isEmpty(customerProperties)){
			ToastUtils.showToast(this, "请选择手机型号");
			return;
		}
		// An empty field or a price that parses to exactly zero is rejected; for example, "0.00"
		// fails and "0.01" passes.
		if (TextConvertor.isEmpty(priceTv) || 0D == Double.parseDouble(priceTv.getText().toString())) {
			ToastUtils.showToast(this, "请确定价格");
			return;
		}
		if (communities == null || communities.size() == 0) {
			ToastUtils.showToast(this, "选个社区吧");
			return;
		}
		publishRequest.setOwner_id(UserSession.getUserInfo().getUser_id());
		publishRequest.setElaboration(descriptionTv.getText().toString());
		publishRequest.setTitle(goodsTitleTv.getText().toString());
		publishRequest.setImgs(TextConvertor.extractField(photos, "url"));
		publishRequest.setSale_price(Double.parseDouble(priceTv.getText().toString().trim()));
		publishRequest.setSku_id(skuId);
		publishRequest.setUser_customer_properties(customerProperties);
		// Each missing community slot throws IndexOutOfBoundsException and falls back to the
		// default id. With two communities, slot three gets AppConstants.DEFAULT_ID_TEXT parsed as
		// an int.
		try {
			publishRequest.setTradable_community_1_id(communities.get(0).getId());
		} catch (Exception e) {
			publishRequest.setTradable_community_1_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
		}
		try {
			publishRequest.setTradable_community_2_id(communities.get(1).getId());
		} catch (Exception e) {
			publishRequest.setTradable_community_2_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
		}
		try {
			publishRequest.setTradable_community_3_id(communities.get(2).getId());
		} catch (Exception e) {
			publishRequest.setTradable_community_3_id(Integer.parseInt(AppConstants.DEFAULT_ID_TEXT));
		}
		LoadingDialogUtils.show(this, "发布中...");
		// onPublishSuccess, onUpdateSuccess and the two error handlers all dismiss the dialog
		// shown just above.
		if (!editing) {
			bookPresenter.publishGoods(publishRequest);
		} else {
			// Reuses the fields already copied into publishRequest. Since editing is true in this
			// branch, the sku is always the edited item's own.
			UpdateGoodsRequest request = new UpdateGoodsRequest(mobileModel.getId(),
					publishRequest.getImgs(), publishRequest.getSale_price(), editing ? mobileModel.getSku_id() : skuId,
					publishRequest.getTradable_community_1_id(),
					publishRequest.getTradable_community_2_id(),
					publishRequest.getTradable_community_3_id(), 
					publishRequest.getElaboration(),
					publishRequest.getTitle(),
					publishRequest.getUser_customer_properties()
					);
			bookPresenter.updateGoods(request);
		}

	}

	/**
	 * The cast needs photoUrls to be an ArrayList at runtime; otherwise it throws
	 * ClassCastException.
	 */
	void browsePhotos(List<String> photoUrls, int currentItem) {
		Intent intent = new Intent(this, BrowsePhotoActivity.class);
		intent.putExtra("intent_key_photo_selected_position", currentItem);
		intent.putStringArrayListExtra("intent_key_photo_urls", (ArrayList<String>) photoUrls);
		intent.putExtra("intent_key_isCanDelete", true);
		startActivity(intent);
	}

	/**
	 * Any Integer posted on the default bus is treated as the index of a photo to delete.
	 */
	public void onEvent(Integer position) {
		removePhoto(position);
	}

	public void onEvent(MobileTypeEvent event) {
		modelEvent = event;
	}

	public void onEvent(IntValueHolder holder) {
		skuId = holder.getValue();
	}

	public void onEvent(MobilePropertyEvent event) {
		typeEvent = event;
	}

	/**
	 * For a new listing, the model and type events must already be cached because they are
	 * dereferenced here. In edit mode, the title and base info rows keep what showGoodsInfo wrote.
	 */
	public void onEvent(PropertyGroupsEvent event) {
		infoEvent = event;
		setVisiable(R.id.layout_goods_container);
		if (!editing) {
			setViewText(R.id.tv_isEdited, modelEvent.getModels().getValue());
			setViewText(R.id.tv_base_info, presenter.joinCheckedValues(typeEvent));
		}
		setViewText(R.id.tv_extra_info, presenter.firstCheckedValue(event));
		setViewText(R.id.tv_edition, presenter.formatGroupSelections(event));
		setViewText(R.id.tv_warranty, presenter.firstCheckedElaboration(event));
		setViewText(R.id.tv_kit, presenter.joinCheckedElaborations(event));
		setViewText(R.id.tv_malfunction, presenter.joinCheckedValuesOrOther(event));
	}

	public void onEvent(UserCustomPropertyEvent event) {
		this.userProperty = event.getUserCustomProperty();
		// This JSON is the value that submitPublish checks and sends.
		this.customerProperties = JsonUtils.toJson(userProperty.getUserCustomerProperties());
	}

	private void openProfile(int skuId, UserCustomProperty userCustomProperty) {
		Intent intent = new Intent(this, MobileProfileActivity.class);
		intent.putExtra("intent_key_sku_id", skuId);
		intent.putExtra(UserCustomProperty.class.getSimpleName(), userCustomProperty);
		startActivity(intent);
	}

	/**
	 * Expects at least six strings in row order: base, extra, edition, warranty, kit, malfunction.
	 */
	private void showGoodsInfo(List<String> infos) {
		setVisiable(R.id.layout_goods_container);
		setViewText(R.id.tv_base_info, infos.get(0));
		setViewText(R.id.tv_extra_info, infos.get(1));
		setViewText(R.id.tv_edition, infos.get(2));
		setViewText(R.id.tv_warranty, infos.get(3));
		setViewText(R.id.tv_kit, infos.get(4));
		setViewText(R.id.tv_malfunction, infos.get(5));
	}

	@Override
	public void showDetail(MobileModel model, UserCustomProperty userCustomProperty, List<String> infos) {
		this.mobileModel = model;
		this.userProperty = userCustomProperty;
		// The properties are set before fillGoods so that a later submit has them even if the user
		// never reopens the profile.
		this.customerProperties = JsonUtils.toJson(userCustomProperty.getUserCustomerProperties());
		fillGoods(model);
		showGoodsInfo(infos);
		showRealView();
	}

	@Override
	public void showLoadError(String status, String message) {
		ToastUtils.showToast(this, message);
		showFailView();
	}

	/**
	 * 启动相机
	 */
	public void takePhoto() {
		// 用于保存调用相机拍照后所生成的文件
		cameraFile = new File(AppInitializer.getStorageDir(getPackageName()), System.currentTimeMillis() + ".jpg");
		// The camera writes into cameraFile, which onActivityResult then crops and uploads.
		Intent intent = new Intent();
		// 指定开启系统相机的Action
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// 把文件地址转换成Uri格式
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		// 设置系统相机拍摄照片完成后图片文件的存放地址
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	/**
	 * Keeps the capture path if the activity is recreated while the camera app is in front.
	 * Without it, cameraFile would be null when the capture result arrives.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("camera_file", cameraFile.getAbsolutePath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String path = savedInstanceState.getString("camera_file");
		if (path != null) {
			cameraFile = new File(path);
		}
	}

	/**
	 * 剪切照片
	 * 
	 * @param photoUri
	 */
	private void cropPhoto(Uri photoUri) {
		// Crops into the same uri it reads, so uploadPhoto finds the 1024x1024 square result in
		// cameraFile.
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/jpeg");
		intent.putExtra("crop", "true");// 设置裁剪
		intent.putExtra("aspectX", 1);// 宽
		intent.putExtra("aspectY", 1);// 高
		intent.putExtra("outputX", 1024);// 裁剪之后的尺寸
		intent.putExtra("outputY", 1024);
		// 保证进行裁剪时尺寸可控，开启这个功能时，裁剪出来的照片多数是系统自带大小（等于outputX和outputY）
		boolean scale = true;
		intent.putExtra("scale", scale);
		intent.putExtra("return-data", false); // true:不返回uri，false：返回uri
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case REQUEST_PERMISSION_CAMERA:
			// Calling takePhoto here completes the add-photo action that was waiting on the
			// permission.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				takePhoto();
				ToastUtils.showToast(this, "已获得打开相机权限");
			} else {
				ToastUtils.showToast(this, "未获得打开相机权限");
			}
			break;
		}
	}
}
