/*
 * Runs the refund-request screen: two pairs of rows act as single-choice toggles (refund or
 * exchange, goods not received or received), and up to three evidence photos can be added from the
 * camera or the gallery. Each photo is decoded, rotated or compressed, cropped, scaled and saved
 * through ImgDealTool into one of three slots, then shown with Glide. The slots share state: the
 * count cansc, the flags pic1 to pic3, the saved paths picPath1 to picPath3 and the byte arrays
 * picbyte1 to picbyte3. A camera capture needs mCurrentPhotoFile set before launch, and it is kept
 * across recreation so onActivityResult can read it. Leaving through the back icon or the back key
 * deletes the saved slot files and the capture folder.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rx.net.ApiAsyncTask;
import com.rx.popview.TouxiangPop;
import com.rx.runxueapp.R;
import com.rx.tools.ImgDealTool;
import com.rx.tools.PictureManageUtil;
import com.rx.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

/**
 * 申请退款
 * @类名 SqTkActivity
 */
public class SqTkActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {
	private ImageView sqtkback,wytkicon,wythicon,wsdhicon,ysdhicon,scpzcamera,deletezp1,deletezp2,deletezp3;
	private RelativeLayout sqtk_wytk,sqtk_wyth,sqtk_wsdh,sqtk_ysdh,tjsqrlyt,sczp1rlyt,sczp2rlyt,sczp3rlyt;
	private TextView wytktxt,wythtxt,wsdhtxt,ysdhtxt,scpztxt;
	private ImageView sczp1,sczp2,sczp3;
	/**
	 * Number of filled photo slots, kept between 0 and 3: the upload button refuses at 3, each
	 * successful result adds one, and each delete subtracts one and clamps at 0.
	 */
	private int cansc = 0;
	/**
	 * Start as 1024-byte arrays and are replaced by the bytes setPicToByte reads back from the
	 * saved slot files.
	 */
	private byte[] picbyte1 = new byte[1024];
	private byte[] picbyte2 = new byte[1024];
	private byte[] picbyte3 = new byte[1024];
	
	private SharePreferenceUtil spf;// 存储sha
	private TouxiangPop toupop;
	private String picPath1 = "";  //本地sd卡缓存的 地址
	private String picPath2 = "";  //本地sd卡缓存的 地址
	private String picPath3 = "";  //本地sd卡缓存的 地址
	/**
	 * Slot flags, 0 for free and 1 for filled; a new photo goes to the first free slot in the
	 * order 1, 2, 3.
	 */
	private int pic1,pic2,pic3;
	/**
	 * Folder that receives full-size camera captures; deleteDir empties and removes it when the
	 * screen is left.
	 */
	private final File PHOTO_DIR = new File("/sdcard/rxmyPhotos/");
	
	/**
	 * Set in doTakePhoto before the camera starts, and read in onActivityResult to find the
	 * captured image.
	 */
	File mCurrentPhotoFile;// 照相机拍照得到的图片

	/**
	 * Request codes for the camera result; the gallery pick uses the literal request code 2
	 * instead.
	 */
	private final int CAMERA_WITH_DATA = 3023;
	private final int PHOTO_PICKED_WITH_DATA = 3021;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 透明导航栏
		}
		setContentView(R.layout.main_sqtk);

		spf = new SharePreferenceUtil(this.getApplicationContext(),"saveUserMsg");// 本地存储
		pic3 = 0;
		pic2 = 0;
		pic1 = 0;
		// The activity can be destroyed while the camera app is in front, so the capture path is
		// restored here; without it the result handler would see null and drop the photo.
		if (savedInstanceState != null && savedInstanceState.getString("mCurrentPhotoFile") != null) {
			mCurrentPhotoFile = new File(savedInstanceState.getString("mCurrentPhotoFile"));
		}
		initObject();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves only the absolute path, which onCreate turns back into a File.
		if (mCurrentPhotoFile != null) {
			outState.putString("mCurrentPhotoFile", mCurrentPhotoFile.getAbsolutePath());
		}
	}

	/**
	 * 页面控件加载
	 */
	private void initObject() {
		sqtkback = (ImageView) findViewById(R.id.sqtkback);
		sqtkback.setOnClickListener(this);
		
		sqtk_wytk = (RelativeLayout) findViewById(R.id.sqtk_wytk);
		sqtk_wytk.setOnClickListener(this);
		sqtk_wyth = (RelativeLayout) findViewById(R.id.sqtk_wyth);
		sqtk_wyth.setOnClickListener(this);
		
		wytktxt = (TextView) findViewById(R.id.wytktxt);//文字
		wythtxt = (TextView) findViewById(R.id.wythtxt);
		wytkicon = (ImageView) findViewById(R.id.wytkicon);//选中小圆点
		wythicon = (ImageView) findViewById(R.id.wythicon);
		
		sqtk_wsdh = (RelativeLayout) findViewById(R.id.sqtk_wsdh);
		sqtk_wsdh.setOnClickListener(this);
		sqtk_ysdh = (RelativeLayout) findViewById(R.id.sqtk_ysdh);
		sqtk_ysdh.setOnClickListener(this);
		
		wsdhtxt = (TextView) findViewById(R.id.wsdhtxt);//文字
		ysdhtxt = (TextView) findViewById(R.id.ysdhtxt);
		wsdhicon = (ImageView) findViewById(R.id.wsdhicon);//选中小圆点
		ysdhicon = (ImageView) findViewById(R.id.ysdhicon);
		
		scpzcamera = (ImageView) findViewById(R.id.scpzcamera);
		scpzcamera.setOnClickListener(this);
		
		scpztxt = (TextView) findViewById(R.id.scpztxt);//提示文字
		
		sczp1rlyt = (RelativeLayout) findViewById(R.id.sczp1rlyt);
		sczp2rlyt = (RelativeLayout) findViewById(R.id.sczp2rlyt);
		sczp3rlyt = (RelativeLayout) findViewById(R.id.sczp3rlyt);
		
		sczp1 = (ImageView) findViewById(R.id.sczp1);//图片
		sczp2 = (ImageView) findViewById(R.id.sczp2);//图片
		sczp3 = (ImageView) findViewById(R.id.sczp3);//图片
		
		deletezp1 = (ImageView) findViewById(R.id.deletezp1);
		deletezp1.setOnClickListener(this);
		deletezp2 = (ImageView) findViewById(R.id.deletezp2);
		deletezp2.setOnClickListener(this);
		deletezp3 = (ImageView) findViewById(R.id.deletezp3);
		deletezp3.setOnClickListener(this);
		
		tjsqrlyt = (RelativeLayout) findViewById(R.id.tjsqrlyt);
		tjsqrlyt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sqtkback:
			// Removes the three saved slot images and the capture folder before closing, the same
			// cleanup the hardware back key performs.
			ImgDealTool.delFile(picPath1);
			ImgDealTool.delFile(picPath2);
			ImgDealTool.delFile(picPath3);
			deleteDir();
			finish();
			break;
		case R.id.sqtk_wytk://我要退款
			wytktxt.setTextColor(getResources().getColor(R.color.redhe));
			wythtxt.setTextColor(getResources().getColor(R.color.colorgrey));
			wytkicon.setVisibility(View.VISIBLE);
			wythicon.setVisibility(View.GONE);
			break;
		case R.id.sqtk_wyth://我要换货
			wytktxt.setTextColor(getResources().getColor(R.color.colorgrey));
			wythtxt.setTextColor(getResources().getColor(R.color.redhe));
			wytkicon.setVisibility(View.GONE);
			wythicon.setVisibility(View.VISIBLE);
			break;
		case R.id.sqtk_wsdh://未收到货 
			wsdhtxt.setTextColor(getResources().getColor(R.color.redhe));
			ysdhtxt.setTextColor(getResources().getColor(R.color.colorgrey));
			wsdhicon.setVisibility(View.VISIBLE);
			ysdhicon.setVisibility(View.GONE);
			break;
		case R.id.sqtk_ysdh://已收到货	
			wsdhtxt.setTextColor(getResources().getColor(R.color.colorgrey));
			ysdhtxt.setTextColor(getResources().getColor(R.color.redhe));
			wsdhicon.setVisibility(View.GONE);
			ysdhicon.setVisibility(View.VISIBLE);
			break;
		case R.id.scpzcamera://上传凭证
			// The chooser popup opens only while fewer than three slots are filled; its buttons
			// are handled by pz_itemsOnClick.
			if(cansc < 3){
				toupop = new TouxiangPop(SqTkActivity.this,pz_itemsOnClick);
				toupop.showAtLocation((View) findViewById(R.id.lytall_sqtk),Gravity.CENTER, 0, 0);
			}else{
				Toast.makeText(SqTkActivity.this, "抱歉，最多可上传3张！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.deletezp1:
			// Frees slot 1 so the next photo reuses it: with slots 1 and 2 filled, deleting slot 1
			// sends the next photo to slot 1 under the name pzpic1. When the count drops to 0, the
			// hint text is shown again.
			sczp1rlyt.setVisibility(View.GONE);
			pic1 = 0;
			ImgDealTool.delFile(picPath1);
			cansc = cansc - 1;
			if(cansc <= 0){
				cansc = 0;
				scpztxt.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.deletezp2:
			// Same as deleting slot 1, applied to slot 2.
			sczp2rlyt.setVisibility(View.GONE);
			pic2 = 0;
			ImgDealTool.delFile(picPath2);
			cansc = cansc - 1;
			if(cansc <= 0){
				cansc = 0;
				scpztxt.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.deletezp3:
			// Same as deleting slot 1, applied to slot 3.
			sczp3rlyt.setVisibility(View.GONE);
			pic3 = 0;
			ImgDealTool.delFile(picPath3);
			cansc = cansc - 1;
			if(cansc <= 0){
				cansc = 0;
				scpztxt.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 选择拍照
	 */
	protected void doTakePhoto() {
		try {
			// Launch camera to take photo
			if (!PHOTO_DIR.exists()) {
				PHOTO_DIR.mkdirs();
			}
			// A random UUID file name gives every capture its own file inside PHOTO_DIR.
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
			Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}

	public String getPhotoFileName() {
		UUID uuid = UUID.randomUUID();

		return uuid + ".png";
	}

	public static Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// With EXTRA_OUTPUT set, the camera writes the full image to this file instead of
		// returning it in the result intent, which is why the result handler reads
		// mCurrentPhotoFile rather than data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}
	
	/**
	 * 图片上传选择Listener
	 */
	private View.OnClickListener pz_itemsOnClick = new View.OnClickListener(){
		public void onClick(View v) {
			// The popup is dismissed before either choice is acted on.
			toupop.dismiss();
			switch (v.getId()) {
			case R.id.toppz_rlyt:
				// The camera is offered only when external storage is mounted; otherwise the click
				// does nothing.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {  //若SD卡已经准备好 
					doTakePhoto();
				}
				break;
			case R.id.topxc_rlyt:
				Intent intenti = new Intent(Intent.ACTION_PICK);
				intenti.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				// Request code 2 sends the picked image to the gallery case of onActivityResult.
				startActivityForResult(intenti, 2);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so no slot changes.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case CAMERA_WITH_DATA:// 通过拍照获取的照片
				//拍照结果缩放
				Log.e("拍完照片", "=" + data);
				// Guards against a result arriving with no known capture file.
				if (mCurrentPhotoFile == null) {
					break;
				}
				Bitmap bm = PictureManageUtil.getCompressBm(mCurrentPhotoFile.getAbsolutePath());
				// Reads the photo's orientation angle so rotateBitmap can turn the image upright
				// before it is cropped and scaled.
				int deg = PictureManageUtil.getCameraPhotoOrientation(
						mCurrentPhotoFile.getAbsolutePath());

				bm = ImgDealTool.rotateBitmap(bm, deg);

				bm = ImgDealTool.ImageCrop(bm);
				
				// The first free slot picks the file name, pzpic1 to pzpic3, and receives the
				// returned path.
				if(pic1 == 0){
					picPath1 = ImgDealTool.saveMyBitmap("pzpic1", ImgDealTool.ImageCropScale(bm));  //本地缓存
				}else if(pic2 == 0){
					picPath2 = ImgDealTool.saveMyBitmap("pzpic2", ImgDealTool.ImageCropScale(bm));  //本地缓存
				}else if(pic3 == 0){
					picPath3 = ImgDealTool.saveMyBitmap("pzpic3", ImgDealTool.ImageCropScale(bm));  //本地缓存
				}
				
				Log.v("照相机上传的图片路径1 = ", ""+picPath1);
				Log.v("照相机上传的图片路径2 = ", ""+picPath2);
				Log.v("照相机上传的图片路径3 = ", ""+picPath3);
				
				try {
					// Reads bytes for every slot whose flag is already 1; the slot filled by this
					// result is flagged further down.
					if(pic1 == 1){
						picbyte1 = ImgDealTool.setPicToByte(picPath1);
					}
					if(pic2 == 1){
						picbyte2 = ImgDealTool.setPicToByte(picPath2);
					}
					if(pic3 == 1){
						picbyte3 = ImgDealTool.setPicToByte(picPath3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Counts the new photo and hides the "no photos yet" hint.
				cansc = cansc + 1;
				scpztxt.setVisibility(View.GONE);
				
				// Uses the same first-free-slot order as the save above, so the path just written
				// is shown in the matching ImageView. Glide caching is off, so a reused file name
				// shows the new image rather than a cached earlier one.
				if(pic1 == 0){
					Glide.with(SqTkActivity.this).load(picPath1).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp1);
					sczp1rlyt.setVisibility(View.VISIBLE);
					pic1 = 1; 
				}else if(pic2 == 0){
					Glide.with(SqTkActivity.this).load(picPath2).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp2);
					sczp2rlyt.setVisibility(View.VISIBLE);
					pic2 = 1; 
				}else if(pic3 == 0){
					Glide.with(SqTkActivity.this).load(picPath3).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp3);
					sczp3rlyt.setVisibility(View.VISIBLE);
					pic3 = 1; 
				}
				break;
			// Gallery result: data.getData() is a content URI that getBitmap decodes through the
			// ContentResolver; comp shrinks the bitmap, and the slot handling then matches the
			// camera case.
			case 2://相册
				ContentResolver resolver = getContentResolver();
				Bitmap photos = null;
				Log.v("图库图片路径 = ", "0");
				// 照片的原始资源地址
				try {
					//使用ContentProvider通过URI获取原始图片
					photos = MediaStore.Images.Media.getBitmap(resolver, data.getData());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If decoding failed, the user gets a toast and no slot or counter changes.
				if (photos == null) {
					Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
					break;
				}
				//获取用户所选择的图片
				Bitmap smallBitmap = ImgDealTool.comp(photos);
				smallBitmap = ImgDealTool.ImageCrop(smallBitmap);
				if(pic1 == 0){
					picPath1 = ImgDealTool.saveMyBitmap("pzpic1", ImgDealTool.ImageCropScale(smallBitmap));  //本地缓存
				}else if(pic2 == 0){
					picPath2 = ImgDealTool.saveMyBitmap("pzpic2", ImgDealTool.ImageCropScale(smallBitmap));  //本地缓存
				}else if(pic3 == 0){
					picPath3 = ImgDealTool.saveMyBitmap("pzpic3", ImgDealTool.ImageCropScale(smallBitmap));  //本地缓存
				}
				Log.v("选择上传的图片路径1 = ", ""+picPath1);
				Log.v("选择上传的图片路径2 = ", ""+picPath2);
				Log.v("选择上传的图片路径3 = ", ""+picPath3);
				try {
					if(pic1 == 1){
						picbyte1 = ImgDealTool.setPicToByte(picPath1);
					}
					if(pic2 == 1){
						picbyte2 = ImgDealTool.setPicToByte(picPath2);
					}
					if(pic3 == 1){
						picbyte3 = ImgDealTool.setPicToByte(picPath3);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				cansc = cansc + 1;scpztxt.setVisibility(View.GONE);
				
				if(pic1 == 0){
					Glide.with(SqTkActivity.this).load(picPath1).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp1);
					sczp1rlyt.setVisibility(View.VISIBLE);
					pic1 = 1; 
				}else if(pic2 == 0){
					Glide.with(SqTkActivity.this).load(picPath2).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp2);
					sczp2rlyt.setVisibility(View.VISIBLE);
					pic2 = 1; 
				}else if(pic3 == 0){
					Glide.with(SqTkActivity.this).load(picPath3).error(R.drawable.zwtpicon ).skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE).into(sczp3);
					sczp3rlyt.setVisibility(View.VISIBLE);
					pic3 = 1; 
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Deletes each plain file in PHOTO_DIR and then the folder itself, which File.delete can
	 * remove only once it is empty.
	 */
	private void deleteDir() {  //清空rxmyPhotos文件夹
		if (PHOTO_DIR != null && PHOTO_DIR.exists() && PHOTO_DIR.isDirectory()) {
			for (File child : PHOTO_DIR.listFiles()) {
				if (child.isFile()) {
					child.delete();
				} else if (child.isDirectory()) {
					deleteDir();
				}
			}
			PHOTO_DIR.delete();
		}
	}
	
	// 触屏事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击任意处隐藏虚拟键盘
		if (getCurrentFocus() != null) {
			// A touch that reaches the activity, not a child view, hides the soft keyboard when
			// some view has focus, and the result of hideSoftInputFromWindow becomes the return
			// value.
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	// 手机物理按钮点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Performs the same cleanup as the back icon before finishing; the key is then still
		// passed to the superclass.
		case KeyEvent.KEYCODE_BACK:// return键
			ImgDealTool.delFile(picPath1);
			ImgDealTool.delFile(picPath2);
			ImgDealTool.delFile(picPath3);
			deleteDir();
			finish();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		// No request method is handled yet, so every success callback is ignored.
		switch (method) {	
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
	}
}
