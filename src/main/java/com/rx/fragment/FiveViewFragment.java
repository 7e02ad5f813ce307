/*
 * Shows the signed-in user's profile tab: the avatar and name from the "saveUserMsg" preferences,
 * plus rows that open the resume manager, open the change-password screen, ask to log out, or show
 * a not-yet-available toast. The avatar can be replaced from the camera or the gallery:
 * onActivityResult decodes, crops and saves the image to picPath, uploads it with the user id
 * through UploadUtil, and shows the local file at once, while onUploadDone stores the avatar
 * source returned by the server. Logging out clears the stored credentials and starts a new
 * MainActivity; when the network is up, DemoHelper's logout runs first. spf and uploadUtil are
 * only set when MainActivity.isdl is 1, and all handlers that use them depend on that branch.
 */
package com.rx.fragment;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.glide.view.GlideCircleTransform;
import com.hyphenate.EMCallBack;
import com.rx.activity.ChangePwd;
import com.rx.activity.YResumeManager;
import com.rx.net.HomeAPI;
import com.rx.popview.TouxiangPop;
import com.rx.popview.TskPop;
import com.rx.runxueapp.DemoHelper;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.tools.ImgDealTool;
import com.rx.tools.PictureManageUtil;
import com.rx.tools.UploadUtil;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FiveViewFragment extends Fragment implements View.OnClickListener,UploadUtil.OnUploadProcessListener {
    /**
     * Static reference to the most recently created instance, assigned in onCreateView; being
     * public, outside code can reach usertxt through it.
     */
    public static FiveViewFragment fivefrgcon;
    /**
     * Created only in the signed-in branch of onCreateView, so every method that reads it relies
     * on that branch having run.
     */
    private SharePreferenceUtil spf;
    public TextView usertxt;
    private RelativeLayout jlgl_rlyt,xgpwd_rlyt,tczh_rlyt,xfmx_rlyt,
            bgcg_rlyt;
    private LinearLayout fivenodllayout;
    private ImageView headpic;
    private TouxiangPop toupop;
    public static final int TO_SELECT_PHOTO = 3;
    /**
     * Path of the cropped avatar file that ImgDealTool.saveMyBitmap writes; the same path is
     * uploaded and then loaded into headpic.
     */
    private String picPath = "";
    /**
     * Shared instance from UploadUtil.getInstance(); this fragment registers as its listener so
     * that the server reply arrives in onUploadDone.
     */
    private UploadUtil uploadUtil;
    private TskPop tctskpop;
    protected static final int TO_UPLOAD_FILE = 1;
    protected static final int UPLOAD_FILE_DONE = 2;  //上传文件完毕
    private static final int UPLOAD_INIT_PROCESS = 4; //正在初始化
    private static final int UPLOAD_IN_PROCESS=5;   //上传中
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_wuye, container, false);
        fivefrgcon=this;
        fivenodllayout=(LinearLayout) rootView.findViewById(R.id.fivenodllayout);
        // Only a signed-in state builds spf and uploadUtil and wires the views; otherwise the
        // profile block is hidden, and the click listeners that would read the null fields are
        // never attached.
        if(MainActivity.isdl==1){
            spf=new SharePreferenceUtil(getActivity(),"saveUserMsg");
            uploadUtil=UploadUtil.getInstance();;
            uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态

            fivenodllayout.setVisibility(View.VISIBLE);
            initView(rootView);
        }else{
            fivenodllayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    public void initView(View view){
        //头像
        headpic=(ImageView) view.findViewById(R.id.headpic);
        headpic.setOnClickListener(this);

        // Memory and disk caching are both off, so each load goes to the stored source instead of
        // a cached copy. circlesharp is shown on failure, and GlideCircleTransform draws the image
        // as a circle.
        Glide.with(getActivity())
                .load(spf.getUserTx())
                .error(R.drawable.circlesharp)
                .skipMemoryCache(true) // 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(getActivity()))
                .into(headpic);

        usertxt=(TextView) view.findViewById(R.id.usertxt);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name shows the "暂无"
        // placeholder.
        if(TextUtils.isEmpty(spf.getXingming())){
            usertxt.setText("暂无");
        }else{
            usertxt.setText(spf.getXingming());
        }
        jlgl_rlyt=(RelativeLayout) view.findViewById(R.id.jlgl_rlyt);
        jlgl_rlyt.setOnClickListener(this);

        xgpwd_rlyt=(RelativeLayout) view.findViewById(R.id.xgpwd_rlyt);
        xgpwd_rlyt.setOnClickListener(this);

        tczh_rlyt=(RelativeLayout) view.findViewById(R.id.tczh_rlyt);
        tczh_rlyt.setOnClickListener(this);

        xfmx_rlyt=(RelativeLayout) view.findViewById(R.id.xfmx_rlyt);
        xfmx_rlyt.setOnClickListener(this);

        bgcg_rlyt=(RelativeLayout) view.findViewById(R.id.bgcg_rlyt);
        bgcg_rlyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headpic:
                 toupop = new TouxiangPop(getActivity(),touxiang_itemsOnClick);
                 // The chooser popup is centred on the activity's wuyelyttou view; its item taps
                 // go to touxiang_itemsOnClick.
                 toupop.showAtLocation((View) getActivity().findViewById(R.id.wuyelyttou), Gravity.CENTER, 0, 0);
                break;
            //简历管理
            case R.id.jlgl_rlyt:
                Intent intentjlgl=new Intent(getActivity(),YResumeManager.class);
                startActivity(intentjlgl);
                break;
            //消费明细
            case R.id.xfmx_rlyt:
                 Toast.makeText(getActivity(),"暂无开通！",Toast.LENGTH_SHORT).show();
                break;
            //报告成果
            case R.id.bgcg_rlyt:
                Toast.makeText(getActivity(),"暂无开通！",Toast.LENGTH_SHORT).show();
                break;
            //修改密码
            case R.id.xgpwd_rlyt:
                Intent intent=new Intent(getActivity(),ChangePwd.class);
                startActivity(intent);
                break;
            //退出账户
            case R.id.tczh_rlyt:
                tctskpop = new TskPop(getActivity(), "您是否退出登录!", "否", "是",
                        tctskpop_itemsOnClick, 1);
                tctskpop.showAtLocation((View) getActivity().findViewById(R.id.wuyelyttou), Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }
    //退出账户pop
    private View.OnClickListener tctskpop_itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                //左边的pop
                case R.id.leftstrtxt:
                    tctskpop.dismiss();
                    break;
                //右边的pop
                case R.id.rightstrtxt:
                    tctskpop.dismiss();
                    // Without a network, the messaging logout is skipped and the local sign-out
                    // happens at once. With a network, the progress dialog is shown and ExitHxApp
                    // repeats the same cleanup in its success callback.
                    if (!Utils.isNetworkAvailable(getActivity())) {
                        MainActivity.dialogim.cancel();
                        MainActivity.dialogim=null;
                        // Clears the login flag, level, phone, user id, token and name so that the
                        // new MainActivity starts signed out.
                        spf.setIslogin("");
                        spf.setJibie(0);
                        spf.setPhone("");
                        spf.setUserId("");
                        spf.setToken("");
                        spf.setXingming("");
                        // The current activity is finished and a fresh MainActivity is started
                        // with the extra isdl set to 0.
                        Intent intenttc=new Intent(getActivity(),MainActivity.class);
                        intenttc.putExtra("isdl",0);
                        getActivity().finish();
                        startActivity(intenttc);
                    } else {
                        MainActivity.dialogim.setMessage("正在退出...");
                        MainActivity.dialogim.show();
                        //注销环信
                         ExitHxApp();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 退出环信
     */
    private void ExitHxApp() {
        // Both outcomes use runOnUiThread before they touch the dialog, the preferences or the
        // activity, because the callback is not assumed to run on the UI thread.
        DemoHelper.getInstance().logout(false,new EMCallBack() {

            @Override
            public void onSuccess() {
                // On success, runs the same cleanup and restart as the offline branch of the
                // logout popup.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MainActivity.dialogim.cancel();
                        MainActivity.dialogim=null;
                        spf.setIslogin("");
                        spf.setJibie(0);
                        spf.setPhone("");
                        spf.setUserId("");
                        spf.setToken("");
                        spf.setXingming("");
                        Intent intenttc=new Intent(getActivity(),MainActivity.class);
                        intenttc.putExtra("isdl",0);
                        getActivity().finish();
                        startActivity(intenttc);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            // On failure the "正在退出" dialog is closed and the error is shown, so the user can
            // try again.
            @Override
            public void onError(int code, String message) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The dialog is cancelled but kept here, whereas the success path also
                        // sets it to null.
                        MainActivity.dialogim.cancel();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    //头像pop
    private View.OnClickListener touxiang_itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed first, whichever item was tapped.
            toupop.dismiss();
            switch (v.getId()) {
                case R.id.toppz_rlyt:
                    // The camera is offered only while external storage is mounted; otherwise the
                    // tap does nothing.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        doTakePhoto();//拍照
                    }
                    break;
                case R.id.topxc_rlyt:
                    // The gallery pick uses request code 2, which case 2 of onActivityResult
                    // handles.
                    Intent intenti = new Intent(Intent.ACTION_PICK);
                    intenti.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intenti, 2);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Fixed folder for raw camera shots; doTakePhoto creates it when needed, and deleteDir removes
     * it after each camera result.
     */
    private final File PHOTO_DIR = new File("/sdcard/rxmyPhotos/");
    File mCurrentPhotoFile;
    private final int CAMERA_WITH_DATA = 3023;
    private final int PHOTO_PICKED_WITH_DATA = 3021;
    /**
     * Picks a random file name, keeps the File in mCurrentPhotoFile so that onActivityResult can
     * read the shot back, and starts the capture. If no camera app can handle the intent, a
     * "找不到相机" toast is shown instead.
     */
    protected void doTakePhoto() {
        try {
            if (!PHOTO_DIR.exists()) {
                //DIR是文件路径，不存在就先创建
                PHOTO_DIR.mkdirs();
            }
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            Intent intent = getTakePickIntent(mCurrentPhotoFile);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "找不到相机", Toast.LENGTH_LONG).show();
        }
    }
    public String getPhotoFileName() {
        // A random UUID in its 36-character text form plus ".png" gives a 40-character name, so
        // one shot never overwrites another.
        UUID uuid = UUID.randomUUID();
        return uuid + ".png";
    }
    public static Intent getTakePickIntent(File f) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        // EXTRA_OUTPUT makes the camera app write the full image to this file: URI rather than
        // returning it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        return intent;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick or shot, is ignored.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    ContentResolver resolver = getActivity().getContentResolver();
                    // Gallery result: the chosen image's content URI comes from the returned
                    // intent.
                    Uri originalUri = data.getData();        //获得图片的uri
                    Bitmap photos = null;
                    try {
                        photos = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If decoding failed, both exceptions are only printed and photos stays null;
                    // the toast then ends this case before any upload.
                    if (photos == null) {
                        Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The image is compressed and then cropped; the ImageCropScale result is saved
                    // under "touxiangpic", and that saved file is both uploaded and displayed.
                    Bitmap smallBitmap = ImgDealTool.comp(photos);
                    smallBitmap = ImgDealTool.ImageCrop(smallBitmap);
                    picPath = ImgDealTool.saveMyBitmap("touxiangpic", ImgDealTool.ImageCropScale(smallBitmap));
                    smallBitmap = ImgDealTool.getRoundedCornerBitmap(smallBitmap);
                    // user_id goes as a form field next to the file part "filedata" sent to
                    // HomeAPI.PICURL; the server's answer arrives later in onUploadDone.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("user_id", spf.getUserId());
                    uploadUtil.uploadFile(picPath, "filedata", HomeAPI.PICURL,
                            params);
                    // The local file is shown immediately, without waiting for the upload reply.
                    Glide.with(getActivity())
                            .load(picPath)
                            .error(R.drawable.circlesharp)
                            .skipMemoryCache(true) // 不使用内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(new GlideCircleTransform(getActivity()))
                            .into(headpic);
                    break;
                }
                case CAMERA_WITH_DATA: {
                    // With no recorded file there is nothing to read back, so the result is
                    // dropped.
                    if (mCurrentPhotoFile == null) {
                        break;
                    }
                    Bitmap bitmap1 = PictureManageUtil.getCompressBm(mCurrentPhotoFile
                            .getAbsolutePath());
                    // The bitmap is turned by the angle read from the saved file; for example, a
                    // reported 90 turns a sideways shot upright before it is cropped.
                    int degree = PictureManageUtil.getCameraPhotoOrientation(mCurrentPhotoFile
                            .getAbsolutePath());
                    bitmap1 = ImgDealTool.rotateBitmap(bitmap1, degree);
                    bitmap1 = ImgDealTool.ImageCrop(bitmap1);
                    picPath = ImgDealTool.saveMyBitmap("touxiangpic",ImgDealTool.ImageCropScale(bitmap1));
                    bitmap1 = ImgDealTool.getRoundedCornerBitmap(bitmap1);

                    Map<String, String> paramszx = new HashMap<String, String>();
                    paramszx.put("user_id", spf.getUserId());
                    uploadUtil.uploadFile(picPath, "filedata", HomeAPI.PICURL,
                            paramszx);
                    Glide.with(getActivity())
                            .load(picPath)
                            .error(R.drawable.circlesharp)
                            .skipMemoryCache(true) // 不使用内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(new GlideCircleTransform(getActivity()))
                            .into(headpic);
                    // Runs after the cropped copy is saved to picPath, so the raw shot in
                    // PHOTO_DIR is no longer read.
                    deleteDir();//删除文件夹
                }
                break;
            }
        }
    }
    private void toUploadFile() {
    }
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 上传服务器响应回调
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
      // A responseCode of 1 counts as success. The reply is parsed as JSON, and its "msg" string
      // becomes the stored avatar source that initView loads next time. A parse error is only
      // printed and keeps the old value.
      if (responseCode == 1) {
            //修改头像
          try {
              JSONObject jsontx=new JSONObject(message);
              spf.setUserTx(jsontx.getString("msg"));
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
    //删除文件夹代码
    private void deleteDir() {
        // Returns early when the folder is missing or is not a directory.
        if (PHOTO_DIR == null || !PHOTO_DIR.exists() || !PHOTO_DIR.isDirectory())
            return;

        // Each plain file is deleted first, because File.delete only removes a directory once it
        // is empty.
        for (File file : PHOTO_DIR.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDir(); // 递规的方式删除文件夹
        }
        PHOTO_DIR.delete();// 删除目录本身
    }
}
