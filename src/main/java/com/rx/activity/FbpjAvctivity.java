/*
 * Shows a screen where the user rates two list items on three five-star scales and attaches
 * pictures to each item. FbpjAdapter reports star taps and add-picture taps through the
 * PjimTouches callbacks. A star tap rewrites that item's star count and five per-star flags, then
 * refreshes the list. An add-picture tap records the item position and opens a camera-or-gallery
 * popup; onActivityResult then compresses, crops and saves the image, and appends its path both to
 * that item and to a list of files to delete. Leaving through the back icon or the back key
 * deletes those saved files and the camera directory before finishing.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rx.common.adapter.FbpjAdapter;
import com.rx.common.adapter.FbpjAdapter.PjimTouches;
import com.rx.entity.PjItem;
import com.rx.net.ApiAsyncTask.ApiRequestListener;
import com.rx.popview.PjiaPop;
import com.rx.runxueapp.R;
import com.rx.tools.ImgDealTool;
import com.rx.tools.PictureManageUtil;
import com.rx.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FbpjAvctivity extends Activity implements OnClickListener,
		ApiRequestListener {
	private ImageView fbpjback;
	private TextView fbpjnmtxt;
	private ImageView fbpjqxicon;

	private SharePreferenceUtil spf;
	private ListView lv_fbpj;
	private FbpjAdapter fbpjadp;
	/**
	 * Backing list shared with FbpjAdapter; every callback edits entries in place and then calls
	 * notifyDataSetChanged so the rows redraw.
	 */
	private List<PjItem> mListcs = new ArrayList<PjItem>();
	/**
	 * Toggle state for the fbpjqxicon selection, flipped between 0 and 1 by taps on fbpjnmtxt.
	 */
	private int nm_m = 0;

	private PjiaPop pjiapop;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status and navigation bars are only requested on API 19 (KitKat) and above,
		// where these flags exist.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}

		setContentView(R.layout.main_fbpj);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		initObject();
	}

	/**
	 * Scroll position saved when the list stops scrolling: the first visible row index and its
	 * pixel offset from the top.
	 */
	private int mPosition;
	private int mPositionTop;
	
	private void initObject() {
		fbpjback = (ImageView) findViewById(R.id.fbpjback);
		fbpjback.setOnClickListener(this);		
		lv_fbpj = (ListView) findViewById(R.id.lv_fbpj);
		lv_fbpj.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					mPosition = lv_fbpj.getFirstVisiblePosition();
					View v = lv_fbpj.getChildAt(0);
					// With no child view, as for an empty list, the offset falls back to 0.
					mPositionTop = (v == null) ? 0 : v.getTop();
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});		
		
		// Builds two blank items with every star count and flag at 0. A new picture list is
		// created on each pass, so the two items never share one list and adding a picture to one
		// leaves the other unchanged.
		for (int i = 0; i < 2; i++) {
			PjItem pjIt = new PjItem();
			pjIt.setTitle("商品" + i);

			pjIt.setMsxfstarnum(0);
			pjIt.setMsxfimdj1(0);
			pjIt.setMsxfimdj2(0);
			pjIt.setMsxfimdj3(0);
			pjIt.setMsxfimdj4(0);
			pjIt.setMsxfimdj5(0);
			pjIt.setWlfwstarnum(0);
			pjIt.setWlfwimdj1(0);
			pjIt.setWlfwimdj2(0);
			pjIt.setWlfwimdj3(0);
			pjIt.setWlfwimdj4(0);
			pjIt.setWlfwimdj5(0);
			pjIt.setFwtdstarnum(0);
			pjIt.setFwtdimdj1(0);
			pjIt.setFwtdimdj2(0);
			pjIt.setFwtdimdj3(0);
			pjIt.setFwtdimdj4(0);
			pjIt.setFwtdimdj5(0);
			jldtpicurl = new ArrayList<String>();
			pjIt.setPiclv(jldtpicurl);
			pjIt.setPjpicnum(0);

			mListcs.add(pjIt);
		}
		fbpjadp = new FbpjAdapter(this, mListcs);
		fbpjadp.setPjimTouches(pjiminterface);
		lv_fbpj.setAdapter(fbpjadp);
		
		
		fbpjqxicon = (ImageView) findViewById(R.id.fbpjqxicon);
		fbpjnmtxt = (TextView) findViewById(R.id.fbpjnmtxt);
		fbpjnmtxt.setOnClickListener(this);
	}

	/**
	 * Item position from the last add-picture tap; onActivityResult reads it later, so sendDtphoto
	 * must run before the picker or camera result arrives.
	 */
	private int jladdzppos;
	/**
	 * Picture count reported by the adapter, capped at 5 in sendDtphoto.
	 */
	private int addcs = 0;
	
	private OnClickListener fbpj_itemsOnClick = new OnClickListener() {

		public void onClick(View v) {
			// The popup is dismissed first whichever row was tapped. The camera is opened only
			// when external storage is mounted; otherwise the tap does nothing.
			pjiapop.dismiss();
			switch (v.getId()) {
			case R.id.toppjiapz_rlyt:
				String status = Environment.getExternalStorageState();
				if (status.equals(Environment.MEDIA_MOUNTED)) {
					doTakePhoto();
				}
				break;
			case R.id.toppjiaxc_rlyt:
				Intent intenti = new Intent(Intent.ACTION_PICK);
				intenti.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				// Request code 2 routes the picked image to the gallery branch of
				// onActivityResult.
				startActivityForResult(intenti, 2);
				break;
			default:
				break;
			}
		}
	};

	private PjimTouches pjiminterface = new PjimTouches() {
		@Override
		public void sendnum(int position, int zppos, int num) {
		
			// The star count is stored for any value, but flags change only for 0 to 5. The first
			// num flags become 1 and the rest 0; for example num 3 gives flags 1,1,1,0,0, and num
			// 7 leaves all flags as they were.
			mListcs.get(position).setMsxfstarnum(num);
			
			switch (num) {
			case 0:
				mListcs.get(position).setMsxfimdj1(0);
				mListcs.get(position).setMsxfimdj2(0);
				mListcs.get(position).setMsxfimdj3(0);
				mListcs.get(position).setMsxfimdj4(0);
				mListcs.get(position).setMsxfimdj5(0);
				break;
			case 1:
				mListcs.get(position).setMsxfimdj1(1);
				mListcs.get(position).setMsxfimdj2(0);
				mListcs.get(position).setMsxfimdj3(0);
				mListcs.get(position).setMsxfimdj4(0);
				mListcs.get(position).setMsxfimdj5(0);
				break;
			case 2:
				mListcs.get(position).setMsxfimdj1(1);
				mListcs.get(position).setMsxfimdj2(1);
				mListcs.get(position).setMsxfimdj3(0);
				mListcs.get(position).setMsxfimdj4(0);
				mListcs.get(position).setMsxfimdj5(0);
				break;
			case 3:
				mListcs.get(position).setMsxfimdj1(1);
				mListcs.get(position).setMsxfimdj2(1);
				mListcs.get(position).setMsxfimdj3(1);
				mListcs.get(position).setMsxfimdj4(0);
				mListcs.get(position).setMsxfimdj5(0);
				break;
			case 4:
				mListcs.get(position).setMsxfimdj1(1);
				mListcs.get(position).setMsxfimdj2(1);
				mListcs.get(position).setMsxfimdj3(1);
				mListcs.get(position).setMsxfimdj4(1);
				mListcs.get(position).setMsxfimdj5(0);
				break;
			case 5:
				mListcs.get(position).setMsxfimdj1(1);
				mListcs.get(position).setMsxfimdj2(1);
				mListcs.get(position).setMsxfimdj3(1);
				mListcs.get(position).setMsxfimdj4(1);
				mListcs.get(position).setMsxfimdj5(1);
				break;
			default:
				break;
			}
			fbpjadp.notifyDataSetChanged();
		}

		@Override
		public void sendwlfw(int position, int zppos, int num) {
			// Same star-to-flag mapping as sendnum, applied to the Wlfw fields.
			mListcs.get(position).setWlfwstarnum(num);
			switch (num) {
			case 0:
				mListcs.get(position).setWlfwimdj1(0);
				mListcs.get(position).setWlfwimdj2(0);
				mListcs.get(position).setWlfwimdj3(0);
				mListcs.get(position).setWlfwimdj4(0);
				mListcs.get(position).setWlfwimdj5(0);
				break;
			case 1:
				mListcs.get(position).setWlfwimdj1(1);
				mListcs.get(position).setWlfwimdj2(0);
				mListcs.get(position).setWlfwimdj3(0);
				mListcs.get(position).setWlfwimdj4(0);
				mListcs.get(position).setWlfwimdj5(0);
				break;
			case 2:
				mListcs.get(position).setWlfwimdj1(1);
				mListcs.get(position).setWlfwimdj2(1);
				mListcs.get(position).setWlfwimdj3(0);
				mListcs.get(position).setWlfwimdj4(0);
				mListcs.get(position).setWlfwimdj5(0);
				break;
			case 3:
				mListcs.get(position).setWlfwimdj1(1);
				mListcs.get(position).setWlfwimdj2(1);
				mListcs.get(position).setWlfwimdj3(1);
				mListcs.get(position).setWlfwimdj4(0);
				mListcs.get(position).setWlfwimdj5(0);
				break;
			case 4:
				mListcs.get(position).setWlfwimdj1(1);
				mListcs.get(position).setWlfwimdj2(1);
				mListcs.get(position).setWlfwimdj3(1);
				mListcs.get(position).setWlfwimdj4(1);
				mListcs.get(position).setWlfwimdj5(0);
				break;
			case 5:
				mListcs.get(position).setWlfwimdj1(1);
				mListcs.get(position).setWlfwimdj2(1);
				mListcs.get(position).setWlfwimdj3(1);
				mListcs.get(position).setWlfwimdj4(1);
				mListcs.get(position).setWlfwimdj5(1);
				break;
			default:
				break;
			}
			fbpjadp.notifyDataSetChanged();
		}

		@Override
		public void sendfwtd(int position, int zppos, int num) {
			// Same star-to-flag mapping as sendnum, applied to the Fwtd fields.
			mListcs.get(position).setFwtdstarnum(num);
			switch (num) {
			case 0:
				mListcs.get(position).setFwtdimdj1(0);
				mListcs.get(position).setFwtdimdj2(0);
				mListcs.get(position).setFwtdimdj3(0);
				mListcs.get(position).setFwtdimdj4(0);
				mListcs.get(position).setFwtdimdj5(0);
				break;
			case 1:
				mListcs.get(position).setFwtdimdj1(1);
				mListcs.get(position).setFwtdimdj2(0);
				mListcs.get(position).setFwtdimdj3(0);
				mListcs.get(position).setFwtdimdj4(0);
				mListcs.get(position).setFwtdimdj5(0);
				break;
			case 2:
				mListcs.get(position).setFwtdimdj1(1);
				mListcs.get(position).setFwtdimdj2(1);
				mListcs.get(position).setFwtdimdj3(0);
				mListcs.get(position).setFwtdimdj4(0);
				mListcs.get(position).setFwtdimdj5(0);
				break;
			case 3:
				mListcs.get(position).setFwtdimdj1(1);
				mListcs.get(position).setFwtdimdj2(1);
				mListcs.get(position).setFwtdimdj3(1);
				mListcs.get(position).setFwtdimdj4(0);
				mListcs.get(position).setFwtdimdj5(0);
				break;
			case 4:
				mListcs.get(position).setFwtdimdj1(1);
				mListcs.get(position).setFwtdimdj2(1);
				mListcs.get(position).setFwtdimdj3(1);
				mListcs.get(position).setFwtdimdj4(1);
				mListcs.get(position).setFwtdimdj5(0);
				break;
			case 5:
				mListcs.get(position).setFwtdimdj1(1);
				mListcs.get(position).setFwtdimdj2(1);
				mListcs.get(position).setFwtdimdj3(1);
				mListcs.get(position).setFwtdimdj4(1);
				mListcs.get(position).setFwtdimdj5(1);
				break;
			default:
				break;
			}
			fbpjadp.notifyDataSetChanged();
		}

		@Override
		public void sendDtphoto(int position, int num) {
			jladdzppos=position;				
			addcs=num;
			// At 5 or more pictures only a toast is shown and no picker opens; below 5 the
			// camera/gallery popup is centered over the root layout.
			if (addcs >= 5) {
				Toast.makeText(FbpjAvctivity.this, "最多5张", Toast.LENGTH_SHORT)
						.show();
				addcs=5;
			} else {
				pjiapop = new PjiaPop(FbpjAvctivity.this, fbpj_itemsOnClick);
				pjiapop.showAtLocation((View) findViewById(R.id.fbpjalllyt),
						Gravity.CENTER, 0, 0);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fbpjback:
			// Deletes every saved picture path recorded in jlpicurl, then the camera directory,
			// before closing.
			ImgDealTool.delFileArr(jlpicurl);
			deleteDir();
			finish();
			break;
		case R.id.fbpjnmtxt:
			// Each tap flips nm_m between 0 and 1 and mirrors it in the icon's selected state; for
			// example 0 becomes 1 with the icon selected.
			switch (nm_m) {
			case 0:
				fbpjqxicon.setSelected(true);
				nm_m = 1;
				break;
			case 1:
				fbpjqxicon.setSelected(false);
				nm_m = 0;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b = false;
		// While a view has focus, a touch only hides the soft keyboard and returns that call's
		// result; the event reaches the default handler only when nothing is focused.
		if (this.getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			b = mInputMethodManager.hideSoftInputFromWindow(this
					.getCurrentFocus().getWindowToken(), 0);
		} else {
			b = super.onTouchEvent(event);
		}
		return b;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Runs the same cleanup as the back icon, then still passes the key to the default
			// handler.
			ImgDealTool.delFileArr(jlpicurl);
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
		switch (method) {
		case 0:

			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {

	}

	/**
	 * Target file for the current camera capture; set in doTakePhoto before the camera starts and
	 * read back in onActivityResult.
	 */
	File mCurrentPhotoFile;
	/**
	 * Fixed directory for camera captures; deleteDir removes its files and then the directory
	 * itself.
	 */
	private final File PHOTO_DIR = new File("/sdcard/rxmyPhotos/");
	private final int CAMERA_WITH_DATA = 3023;
	private final int PHOTO_PICKED_WITH_DATA = 3021;

	protected void doTakePhoto() {
		try {
			PHOTO_DIR.mkdirs();// 创建照片的存储目录
			// A random UUID name gives each capture a distinct file, so earlier captures in the
			// directory are not overwritten.
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());// 给新照的照片文件命名
			final Intent intent = getTakePickIntent(mCurrentPhotoFile);
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(FbpjAvctivity.this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}

	public String getPhotoFileName() {
		UUID uuid = UUID.randomUUID();
		return uuid + ".png";
	}

	public static Intent getTakePickIntent(File f) {
		// EXTRA_OUTPUT makes the camera write the full image to the given file, which is why the
		// camera branch reads mCurrentPhotoFile rather than the returned intent.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	private byte[] picbyte1 = new byte[1024];
	private byte[] picbyte2 = new byte[1024];
	private byte[] picbyte3 = new byte[1024];

	private String picPath1 = "";
	private String picPath2 = "";
	private String picPath3 = "";
	
	/**
	 * Paths of every picture saved on this screen, kept so both exit paths can delete them.
	 */
	private List<String> jlpicurl = new ArrayList<String>();
	/**
	 * Reassigned on each pass of the item-building loop in initObject, so after that loop it
	 * refers to the last item's list.
	 */
	private List<String> jldtpicurl;

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results are ignored, so no item changes.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 2:// 选中相册
				ContentResolver resolver = getContentResolver();
				Uri originalUri = intent.getData();
				Bitmap photo = null;
				try {
					photo = MediaStore.Images.Media.getBitmap(resolver,
							originalUri);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A failed decode shows a toast and adds nothing to the item.
				if (photo == null) {
					Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
					break;
				}

				Bitmap smallBitmap = ImgDealTool.comp(photo);// 对象压缩方式，进行调用
				smallBitmap = ImgDealTool.ImageCrop(smallBitmap);

				// The saved name joins a prefix, the item position and its current picture count;
				// for example item 1 that already has 2 pictures saves as "fbpjpic112".
				picPath1 = ImgDealTool.saveMyBitmap("fbpjpic1"+jladdzppos+mListcs.get(jladdzppos).getPiclv().size(),
						ImgDealTool.ImageCropScale(smallBitmap));
				// The path goes both to the item, so the row shows it, and to jlpicurl, so it is
				// deleted on exit.
				mListcs.get(jladdzppos).getPiclv().add(picPath1);
				jlpicurl.add(picPath1);				
				fbpjadp.notifyDataSetChanged();
				break;
			case CAMERA_WITH_DATA:// 照相机程序返回的照片
				// Without a prepared capture file there is nothing to read, so the result is
				// dropped.
				if (mCurrentPhotoFile == null) {
					break;
				}
				Bitmap bitmap = PictureManageUtil.getCompressBm(mCurrentPhotoFile.getAbsolutePath());		 

				// The photo is rotated by the angle read for the saved file before cropping, so
				// the stored image is upright.
				int degre = PictureManageUtil.getCameraPhotoOrientation(mCurrentPhotoFile.getAbsolutePath());
				
				bitmap = ImgDealTool.rotateBitmap(bitmap, degre);// 旋转照片角度
				bitmap = ImgDealTool.ImageCrop(bitmap);
				picPath1 = ImgDealTool.saveMyBitmap("fbpjpic1"+jladdzppos+mListcs.get(jladdzppos).getPiclv().size(),
						ImgDealTool.ImageCropScale(bitmap));
				mListcs.get(jladdzppos).getPiclv().add(picPath1);
				jlpicurl.add(picPath1);				
				fbpjadp.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	private void deleteDir() {
		// Returns early when the directory is absent or is not a directory.
		if (PHOTO_DIR == null || !PHOTO_DIR.exists() || !PHOTO_DIR.isDirectory())
			return;
		for (File file : PHOTO_DIR.listFiles()) {
			if (file.isFile())
				file.delete(); // 删除所有文件
			else if (file.isDirectory())
				deleteDir(); // 递规的方式删除文件夹
		}
		// File.delete removes a directory only when it is empty, so this runs after the loop has
		// deleted its files.
		PHOTO_DIR.delete();// 删除目录本身
	}
}
