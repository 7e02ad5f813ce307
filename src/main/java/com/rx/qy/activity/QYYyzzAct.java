/*
 * Lets the user pick a business licence image from the camera or the gallery, processes it into a
 * local file, shows it, and uploads it with the stored user id. Tapping the image opens a popup
 * whose choice starts either the camera, writing to a UUID-named file under PHOTO_DIR, or an image
 * picker. onActivityResult then crops, scales and saves the bitmap and records the saved path in
 * picPath. The upload button sends picPath through UploadUtil, and onUploadDone stores the
 * returned value in preferences. Leaving by the back button or back key deletes PHOTO_DIR and the
 * processed file.
 */
package com.rx.qy.activity;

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
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.TouxiangPop;
import com.rx.runxueapp.R;
import com.rx.tools.ImgDealTool;
import com.rx.tools.PictureManageUtil;
import com.rx.tools.UploadUtil;
import com.rx.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名: QYYyzzAct 
 * 功能描述: 营业执照Activity
 */
public class QYYyzzAct extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener,UploadUtil.OnUploadProcessListener{
	private ImageView qyyyzzback;
	private TextView qyyyzzscbtn;
	private ImageView qyscheadpic;
	private SharePreferenceUtil spf;
	private TouxiangPop toupop;
    private UploadUtil uploadUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity may be recreated while the camera app is open; restoring the path saved in
		// onSaveInstanceState lets the CAMERA_WITH_DATA result still find the photo, where a null
		// file would make that case skip.
		if (savedInstanceState != null && savedInstanceState.getString("currentPhotoFile") != null) {
			mCurrentPhotoFile = new File(savedInstanceState.getString("currentPhotoFile"));
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
		setContentView(R.layout.qy_main_yyzz);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The listener is registered before any button can start an upload, so onUploadDone
		// reaches this activity.
		uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
		initObject();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mCurrentPhotoFile != null) {
			outState.putString("currentPhotoFile", mCurrentPhotoFile.getAbsolutePath());
		}
	}
	private void initObject(){
		qyyyzzback=(ImageView)findViewById(R.id.qyyyzzback);
		qyyyzzback.setOnClickListener(this);
		qyscheadpic=(ImageView)findViewById(R.id.qyscheadpic);
		qyscheadpic.setOnClickListener(this);
		// Shows the image URL passed in the "imurl" extra, falling back to R.drawable.rectsharp if
		// loading fails; memory and disk caches are both bypassed so each load reads the source
		// again.
		Glide.with(this).load(getIntent().getStringExtra("imurl")).error(R.drawable.rectsharp).skipMemoryCache(true)
		.diskCacheStrategy(DiskCacheStrategy.NONE).into(qyscheadpic);
		qyyyzzscbtn=(TextView)findViewById(R.id.qyyyzzscbtn);
		qyyyzzscbtn.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyyyzzback:
			// Removes the camera directory and the processed copy before closing, so abandoned
			// images do not stay on storage.
			deleteDir();
			ImgDealTool.delFile(picPath);
			finish();
			break;
		case R.id.qyscheadpic:
			toupop = new TouxiangPop(QYYyzzAct.this, yyzz_itemsOnClick);
			// The popup is centred over the root view qyyyzzallview, and its option clicks go to
			// yyzz_itemsOnClick.
			toupop.showAtLocation((View) findViewById(R.id.qyyyzzallview), Gravity.CENTER, 0, 0);
			break;
		case R.id.qyyyzzscbtn:
			// picPath stays empty until a camera or gallery result has been saved, so an upload
			// cannot start before an image is chosen.
			if(TextUtils.isEmpty(picPath)){
				Toast.makeText(this, "请选择营业执照！", Toast.LENGTH_SHORT).show();
			}else{
				Map<String,String> params=new HashMap<String,String>();
            	// The image goes as the "filedata" part, with user_id read from the saved user
            	// preferences.
            	params.put("user_id", spf.getUserId());
				uploadUtil.uploadFile(picPath, "filedata", HomeAPI.QYPICURL, params);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Set only in onActivityResult to the saved processed image; it starts empty, which the upload
	 * button checks.
	 */
	private String picPath="";//图片路径
	File mCurrentPhotoFile;//照相机拍照得到的文件
	private final File PHOTO_DIR = new File("/sdcard/rxqymyPhotos/");
	/**
	 * onActivityResult switches on this camera code and on the literal 2 used for the gallery
	 * pick.
	 */
	private final int CAMERA_WITH_DATA = 3023;
    private final int PHOTO_PICKED_WITH_DATA = 3021;
	private View.OnClickListener yyzz_itemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The popup is dismissed first, whichever option was tapped, even when nothing is then
			// started.
			toupop.dismiss();
			switch (v.getId()) {
			case R.id.toppz_rlyt:
				String storageState = Environment.getExternalStorageState();
				// With external storage not mounted the camera is not started and the user sees no
				// message.
				if (storageState.equals(Environment.MEDIA_MOUNTED)) {
					doTakePhoto();// 用户点击了从照相机获取
				}
				break;
			case R.id.topxc_rlyt:
				Intent intentTopxc = new Intent(Intent.ACTION_PICK);
				// Asks for any image type from external media; the result comes back with request
				// code 2.
				intentTopxc.setDataAndType(Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intentTopxc, 2);
				break;

			default:
				break;
			}

		}

	};
	// 拍照获取图片
	protected void doTakePhoto() {
		try {
			if (!PHOTO_DIR.exists()) {
				PHOTO_DIR.mkdirs();// 创建照片的存储目录
			}
			// The target file is stored in the field before the camera starts, because the camera
			// case in onActivityResult reads the photo from this path rather than from the
			// returned Intent.
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
			final Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(QYYyzzAct.this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}
	// 用随机UUID给取得的图片命名
    public String getPhotoFileName() {
        UUID uuid = UUID.randomUUID();
        // A fresh random UUID per call keeps captures from overwriting each other; only the .png
        // suffix is fixed.
        return uuid+".png";
    }
    public static Intent getTakePickIntent(File f) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE,null);
        // EXTRA_OUTPUT with a file URI tells the camera app to write the full image to f rather
        // than return a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        return intent;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving picPath and the displayed image as they
        // were.
        if(resultCode == RESULT_OK) {
            Bitmap bitmap;
            String path=null;
            switch (requestCode) {
            case CAMERA_WITH_DATA: 
                // 照相机程序返回的,再次调用图片剪辑程序去修剪图片
        		if (null == mCurrentPhotoFile) {
        			break;
        		}
        		// mCurrentPhotoFile is only read here once the check above has left this case
        		// when it is null.
        		bitmap = PictureManageUtil.getCompressBm(mCurrentPhotoFile.getAbsolutePath());//这是本地文件的地址
        		// The rotation read from the photo file is applied before cropping so the crop and
        		// scale work on an upright image.
        		int degree = PictureManageUtil.getCameraPhotoOrientation(mCurrentPhotoFile.getAbsolutePath());
        		bitmap = ImgDealTool.rotateBitmap(bitmap, degree);
        		bitmap = ImgDealTool.ImageCrop(bitmap);
        		Bitmap bitScale = ImgDealTool.ImageCropScale(bitmap);
        		// Camera images are saved under the name qyyyzzpic and gallery images under
        		// touxiangpic; the returned path becomes picPath for upload and deletion.
        		path = ImgDealTool.saveMyBitmap("qyyyzzpic", bitScale);
        		picPath=path;
        		Glide.with(this).load(picPath).error(R.drawable.rectsharp).skipMemoryCache(true)
        		.diskCacheStrategy(DiskCacheStrategy.NONE).into(qyscheadpic);
                break;
            case 2:
            	ContentResolver resolver=getContentResolver();
    			Bitmap photos=null;
    			try {
    				// Any read failure leaves photos null, which the check below turns into a
    				// toast.
    				photos=Images.Media.getBitmap(resolver, data.getData());
    			} catch (FileNotFoundException e) {
    				e.printStackTrace();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    			if (photos == null) {
    				Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
    				break;
    			}
    			// Gallery images go through comp instead of the camera branch's compress and
    			// rotate steps, then the same crop and scale.
    			bitmap=ImgDealTool.comp(photos);
    			bitmap=ImgDealTool.ImageCrop(bitmap);
        		Bitmap bitScale1 = ImgDealTool.ImageCropScale(bitmap);
    			path=ImgDealTool.saveMyBitmap("touxiangpic", bitScale1);
    			picPath=path;
    			Glide.with(this).load(picPath).error(R.drawable.rectsharp).skipMemoryCache(true)
        		.diskCacheStrategy(DiskCacheStrategy.NONE).into(qyscheadpic);
                break;

            }
        }
    }
    /**
     * 点击空白处隐藏键盘的方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
            flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same cleanup as the back button, done before the key event is passed on.
        if(keyCode==KeyEvent.KEYCODE_BACK){ 
        	deleteDir();
    		ImgDealTool.delFile(picPath);
        	finish();
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		default:
			break;
		}
	}
	
	@Override
	public void onError(int method, int statusCode) {
		
	}
	@Override
	public void onUploadDone(int responseCode, String message) {
		// Only responseCode 1 is handled: the message is parsed as JSON and its "msg" string saved
		// with setUserQyTx. A parse failure is only printed, so nothing is stored and no toast
		// appears.
		if(responseCode==1){
        	try {
        		JSONObject jsontx=new JSONObject(message);
        		spf.setUserQyTx(jsontx.getString("msg"));
        		Toast.makeText(QYYyzzAct.this, "上传成功！", Toast.LENGTH_SHORT).show();
        	} catch (JSONException e) {
        		e.printStackTrace();
        	}
        }
	}
	@Override
	public void onUploadProcess(int uploadSize) {
		
	}
	@Override
	public void initUpload(int fileSize) {
		
	}
	private void deleteDir(){
        // Returns at once when the directory is absent, for example when the camera was never
        // used.
        if (PHOTO_DIR == null || !PHOTO_DIR.exists() || !PHOTO_DIR.isDirectory())
            return;
        // Plain files are deleted before the directory itself, since File.delete fails on a
        // directory that still has entries.
        for (File file : PHOTO_DIR.listFiles()) {
            if (file.isFile())
                file.delete(); 
            else if (file.isDirectory())
                deleteDir(); 
        }
        PHOTO_DIR.delete();
}
}
