/*
 * Shows the signed-in enterprise user's profile page. It loads the avatar and name from the
 * "saveUserMsg" preferences, opens other screens from its rows, logs the user out after a
 * confirmation popup, and replaces the avatar from the camera or the gallery. onCreateView binds
 * the views through initView, and onClick routes taps by view id. An avatar tap opens TouxiangPop,
 * whose callback starts either a capture (CAMERA_WITH_DATA) or a pick (request code 2).
 * onActivityResult then processes the bitmap, saves it and shows it. The popup fields and
 * mCurrentPhotoFile are set before the callbacks that read them run.
 */
package com.rx.qy.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.glide.view.GlideCircleTransform;
import com.hyphenate.EMCallBack;
import com.rx.activity.ChangePwd;
import com.rx.popview.TouxiangPop;
import com.rx.popview.TskPop;
import com.rx.qy.activity.QYHyth;
import com.rx.qy.activity.QYqyMessage;
import com.rx.runxueapp.DemoHelper;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.tools.ImgDealTool;
import com.rx.tools.PictureManageUtil;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;

public class QYFiveViewFragment extends Fragment implements OnClickListener{
	
	/**
	 * Each row is bound in initView with this fragment as its listener, so onClick tells them
	 * apart by view id.
	 */
	private RelativeLayout qyxx_rlyt, qy_hyth_rlyt, qy_xgpwd_rlyt, qy_xfmx_rlyt, qy_bgcg_rlyt, qy_tczh_rlyt;
	/**
	 * Assigned in onCreateView to the most recently created instance, giving other code static
	 * access to it.
	 */
	public static QYFiveViewFragment qyfivefrgcon = null;
	private SharePreferenceUtil spf;
	private ImageView headpic;
	/**
	 * Replaced by the bytes of the saved avatar file after each successful pick or capture.
	 */
	private byte[] picbyte = new byte[1024];
	/**
	 * Path returned by saveMyBitmap; it becomes the Glide source for the new avatar.
	 */
	private String picPath = "";
	/**
	 * Created on each avatar tap; touxiang_itemsOnClick dismisses it, so it must be set before
	 * that callback runs.
	 */
	private TouxiangPop toupop;
	private TextView qyusertxt;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to its
		// container.
		View rootView = inflater.inflate(R.layout.qy_main_wuye, container, false);
		qyfivefrgcon = this;
		spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		return rootView;
	}
	public void initView(View view) {
		headpic = (ImageView) view.findViewById(R.id.qyheadpic);
		headpic.setOnClickListener(this);
		// Skipping both the memory and the disk cache makes Glide fetch the stored avatar every
		// time instead of reusing a cached copy.
		Glide.with(getActivity()).load(spf.getUserQyTx())
		.error(R.drawable.rectsharp).skipMemoryCache(true)
		.diskCacheStrategy(DiskCacheStrategy.NONE)
		.into(headpic);
		qyusertxt = (TextView) view.findViewById(R.id.qyusertxt);
		// A null or empty stored name shows fixed placeholder text instead.
		if (TextUtils.isEmpty(spf.getXingming())) {
			qyusertxt.setText("\u6682\u65e0");
		}else {
			qyusertxt.setText(spf.getXingming());
		}
		qyxx_rlyt = (RelativeLayout) view.findViewById(R.id.qyxx_rlyt);
		qyxx_rlyt.setOnClickListener(this);
		qy_hyth_rlyt = (RelativeLayout) view.findViewById(R.id.qy_hyth_rlyt);
		qy_hyth_rlyt.setOnClickListener(this);
		qy_xgpwd_rlyt = (RelativeLayout) view.findViewById(R.id.qy_xgpwd_rlyt);
		qy_xgpwd_rlyt.setOnClickListener(this);
		qy_tczh_rlyt = (RelativeLayout) view.findViewById(R.id.qy_tczh_rlyt);
		qy_tczh_rlyt.setOnClickListener(this);
		qy_xfmx_rlyt = (RelativeLayout) view.findViewById(R.id.qy_xfmx_rlyt);
		qy_xfmx_rlyt.setOnClickListener(this);
		qy_bgcg_rlyt = (RelativeLayout) view.findViewById(R.id.qy_bgcg_rlyt);
		qy_bgcg_rlyt.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyheadpic:
			toupop = new TouxiangPop(getActivity(), touxiang_itemsOnClick);
			// The popup is anchored to a view looked up in the host activity, not in this
			// fragment's root, and is centered with no offset.
			toupop.showAtLocation((View) getActivity().findViewById(R.id.qywuyelyttou),
					Gravity.CENTER, 0, 0);
			break;
		case R.id.qyxx_rlyt:
			Intent intentjlgl = new Intent(getActivity(), QYqyMessage.class);
			startActivity(intentjlgl);
			break;
		case R.id.qy_hyth_rlyt:
			Intent intenthyth = new Intent(getActivity(), QYHyth.class);
			startActivity(intenthyth);
			break;
		case R.id.qy_xfmx_rlyt:
			// These two rows only show a toast and open nothing.
			Toast.makeText(getActivity(), "\u6682\u672a\u5f00\u901a\uff01", Toast.LENGTH_SHORT).show();
			break;
		case R.id.qy_bgcg_rlyt:
			Toast.makeText(getActivity(), "\u6682\u672a\u5f00\u901a\uff01", Toast.LENGTH_SHORT).show();
			break;
		case R.id.qy_xgpwd_rlyt:
			Intent intent = new Intent(getActivity(), ChangePwd.class);
			startActivity(intent);
			break;
		case R.id.qy_tczh_rlyt:
			// The confirmation popup's two buttons are handled by qytctskpop_itemsOnClick below.
			qytctskpop = new TskPop(getActivity(), "\u60a8\u662f\u5426\u9000\u51fa\u767b\u5f55!",
					"\u5426", "\u662f", qytctskpop_itemsOnClick, 1);
			qytctskpop.showAtLocation((View) getActivity().findViewById(R.id.qywuyelyttou),
					Gravity.CENTER, 0, 0);
			break;
		}
	}
	private TskPop qytctskpop;
	/**
	 * Handles the logout popup; the left button only closes it, and the right one performs the
	 * logout.
	 */
	private OnClickListener qytctskpop_itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			Intent intenttc;
			switch (v.getId()) {
			case R.id.leftstrtxt:
				qytctskpop.dismiss();
				break;
			case R.id.rightstrtxt:
				qytctskpop.dismiss();
				// With a network, the IM logout runs asynchronously and the local data is cleared
				// in its success callback. Without one, the local data is cleared right away.
				if (Utils.isNetworkAvailable(getActivity())) {
					QYMainActivity.qydialogim.setMessage("\u6b63\u5728\u9000\u51fa...");
					QYMainActivity.qydialogim.show();
					ExitHxApp();
				}else{
					QYMainActivity.qydialogim.cancel();
					QYMainActivity.qydialogim = null;
					// These six fields are the same ones cleared in ExitHxApp's success path; both
					// lists must stay in step.
					spf.setIslogin("");	
					spf.setJibie(0);
					spf.setPhone("");
					spf.setUserId("");
					spf.setToken("");
					spf.setXingming("");
					intenttc = new Intent(getActivity(), MainActivity.class);
					// MainActivity receives isdl = 0 on both logout paths.
					intenttc.putExtra("isdl", 0);
					// The current activity is finished before MainActivity starts, so the profile
					// screen is not left in the back stack.
					getActivity().finish();
					startActivity(intenttc);
				}
				break;
			}
		}
	};
	private void ExitHxApp(){
		// Each callback posts its work through the activity's runOnUiThread, so the dialog,
		// preference and navigation changes run on the main thread.
		DemoHelper.getInstance().logout(false, new EMCallBack() {

			@Override
			public void onSuccess() {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						QYMainActivity.qydialogim.cancel();
						QYMainActivity.qydialogim = null;
						spf.setIslogin("");	
						spf.setJibie(0);
						spf.setPhone("");
						spf.setUserId("");
						spf.setToken("");
						spf.setXingming("");
						//跳转
						Intent intenttc = new Intent(getActivity(), MainActivity.class);
						intenttc.putExtra("isdl", 0);
						getActivity().finish();
						startActivity(intenttc);
					}
				});				
			}
			@Override
			public void onError(int code, String message) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On a failed logout the progress dialog is closed and the error is shown,
						// so the user can try again.
						QYMainActivity.qydialogim.cancel();
						// The SDK's error message is shown as is, and the stored login data is
						// kept.
						Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
					}
				});
			}
			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
	//TouxiangPop回调方法  
	private OnClickListener touxiang_itemsOnClick = new OnClickListener() {
		public void onClick(View v) {
			// The popup is closed first, whichever item was tapped.
			toupop.dismiss();  
			switch (v.getId()) {
			case R.id.toppz_rlyt:
				// The camera starts only when external storage is mounted; otherwise the tap does
				// nothing.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
					  doTakePhoto(); 
                }
				break;
			case R.id.topxc_rlyt:
				Intent intenti = new Intent(Intent.ACTION_PICK);
				intenti.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				// Request code 2 is matched by the first case in onActivityResult.
				startActivityForResult(intenti, 2);
				break;
			}
		}
	};
	protected void runOnUiThread(Runnable runnable) {
	}
	/**
	 * Every camera capture is written into this fixed directory.
	 */
	private final File PHOTO_DIR = new File("/sdcard/rxqymyPhotos/");  
	File mCurrentPhotoFile;// 照相机拍照得到的图片  
	/**
	 * Request code for the camera; onActivityResult matches it in its second case.
	 */
	private final int CAMERA_WITH_DATA = 3023;  
	private final int PHOTO_PICKED_WITH_DATA = 3021; 
	 // 拍照获取图片  
    protected void doTakePhoto() {  
         try {  
           // Launch camera to take photo
           if (!PHOTO_DIR.exists()) {
               PHOTO_DIR.mkdirs();// 创建照片的存储目录
           }
           // The file is kept in a field so onActivityResult can read the capture after the camera
           // returns.
           mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());  
           final Intent intent = getTakePickIntent(mCurrentPhotoFile);  
           startActivityForResult(intent, CAMERA_WITH_DATA); 
         } catch (ActivityNotFoundException e) {  
                 Toast.makeText(getActivity(), "\u627e\u4e0d\u5230\u76f8\u673a", Toast.LENGTH_LONG).show();  
         }  
    } 
    
    // 用随机UUID给取得的图片命名  
	public String getPhotoFileName() {  
         // A random UUID gives each capture a distinct name, such as "<uuid>.png", so earlier
         // captures are not overwritten.
         UUID uuid = UUID.randomUUID();
         return uuid + ".png";  
    }  
    
    public static Intent getTakePickIntent(File f) {  
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);  
         // EXTRA_OUTPUT makes the camera app write the full image to this file instead of
         // returning it in the result data.
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));  
         return intent;  
    }  
    
    @Override  
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
         super.onActivityResult(requestCode, resultCode, data);  
         Activity activity = getActivity();
         // A cancelled or failed pick or capture returns here, leaving picPath and the avatar
         // unchanged.
         if (resultCode != Activity.RESULT_OK) {
             return;  
         }
         switch (requestCode) {//根据返回的数据的requestCode()标识符 来进行相应的数据处理
         case 2:
         {//如果标识符匹配 则 选中图片在相册中
        	//content://media/external/images/media/23  
        	 ContentResolver resolver = getActivity().getContentResolver();  
             //照片的原始资源地址  
             Uri originalUri = data.getData();  
             Bitmap photos = null;
             // Both caught exceptions leave photos null, which the check below reports with a
             // toast.
             try {  
                 //使用ContentProvider通过URI获取原始图片  
                 photos = MediaStore.Images.Media.getBitmap(resolver,  
                		 originalUri);  
             }  
             catch (FileNotFoundException e) {  
                 e.printStackTrace();  
             }  
             catch (IOException e) {  
                 e.printStackTrace();  
             }  
			if (photos == null) {
				Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
				break;
			}
			// The bitmap is compressed and cropped, then scaled and saved under the name
			// "touxiangpic"; saveMyBitmap returns the file path.
			Bitmap smallBitmap = ImgDealTool.comp(photos);
			smallBitmap = ImgDealTool.ImageCrop(smallBitmap);
			picPath = ImgDealTool.saveMyBitmap("touxiangpic", ImgDealTool.ImageCropScale(smallBitmap));
			ImgDealTool.getRoundedCornerBitmap(smallBitmap);
			try {
				// If reading the file fails, picbyte keeps its previous value.
				picbyte = ImgDealTool.setPicToByte(picPath);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Both Glide caches are skipped because every new avatar is saved under the same name,
			// so a cached copy could show the old image.
			Glide.with(getActivity()).load(picPath)
			.error(R.drawable.circledotsharp).skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideCircleTransform(getActivity()))
			.into(headpic);
         }  
         break;  
         case CAMERA_WITH_DATA:// 照相机程序返回的,旋转并裁剪图片  
        	 // Without a recorded capture file there is nothing to read, so the result is ignored.
        	 if(mCurrentPhotoFile == null){
        		 break;
        	 }
			Bitmap bitmap = PictureManageUtil.getCompressBm(mCurrentPhotoFile.getAbsolutePath());
			// The rotation comes from the photo file and is applied before cropping, so the crop
			// works on the upright image.
			int rotate = PictureManageUtil.
					getCameraPhotoOrientation(mCurrentPhotoFile.getAbsolutePath());
			bitmap = ImgDealTool.rotateBitmap(bitmap, rotate);
			bitmap = ImgDealTool.ImageCrop(bitmap);
			// Saved under the same "touxiangpic" name as a gallery pick, so the latest avatar from
			// either source replaces the previous one.
			picPath = ImgDealTool.saveMyBitmap("touxiangpic", ImgDealTool.ImageCropScale(bitmap));
			ImgDealTool.getRoundedCornerBitmap(bitmap);
			try {
				picbyte = ImgDealTool.setPicToByte(picPath);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Glide.with(getActivity()).load(picPath)
			.error(R.drawable.circlesharp).skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideCircleTransform(getActivity()))
			.into(headpic);
			break;  
         }  
   }  
}
