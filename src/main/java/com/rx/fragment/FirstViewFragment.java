/*
 * Shows a paged list of job postings for the user's city, with a first load, pull-to-refresh,
 * load-more, filter search and resume submission. Every list request goes through
 * HomeAPI.getGrZgz, and every result comes back to onSuccess or onError: method 22 carries the
 * list and 24 carries a submission reply. The fields issxin (0 first load or search, 1 refresh, 2
 * load more), slyenum (page) and the stored filters are shared state: the request methods set
 * them, and the callbacks read them and reset them. The no-network retry first gets a city from
 * the Baidu location client, and its listener then asks for the list.
 */
package com.rx.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lv.refreshview.PullToRefreshLayout;
import com.rx.activity.GuideActivity;
import com.rx.activity.ProvinceSelect;
import com.rx.activity.SxtjSelect;
import com.rx.adapter.SyeAdapter;
import com.rx.bean.ErrorMsg;
import com.rx.bean.SyelvRslt;
import com.rx.bean.SyelvRslt1;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.KfdhPop;
import com.rx.popview.TskPop;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class FirstViewFragment extends Fragment implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
    /**
     * Assigned in onCreateView, so it points at the most recently inflated instance of this
     * fragment.
     */
    public static FirstViewFragment firstcon;

    private SharePreferenceUtil spf;

    private TextView nonetjzan, ssjgts; // 无网络刷新
    public TextView sydzmc;
    public TextView ssneirong;//地址，搜索内容
    public ImageView ssclose;  //清空搜索
    private RelativeLayout synonetrlyt, ssrlyt, ssdzrlyt; //无网络提示布局

    private ListView syelv;

    private KfdhPop syepop;

    private TskPop sytdtskpop; // 投递

    /**
     * Written by touchtjl when a row's submit button is tapped and read later when the
     * confirmation popup's right button is pressed, so it carries the posting id between the two
     * callbacks.
     */
    private String jltdzwid = ""; // 简历投递职位ID
    private LocationClient symLocationClient = null;
    private MyLocationListenner symyListener = null;

    /**
     * Chosen by whichever call starts a list request and read by onSuccess and onError to decide
     * whether rows replace or extend the list and which indicator to close; both callbacks reset
     * it to 0 after a refresh or load-more.
     */
    private int issxin = 0; // 判断刷新
    /**
     * Page number of the last page in jlsymList; load-more raises it before asking and lowers it
     * again on failure, and first load and refresh put it back to 1.
     */
    private int slyenum = 1;
    private SyeAdapter syeadp;

    /**
     * First load and refresh replace this reference with the server's list; load-more appends to
     * it.
     */
    private List<SyelvRslt1> jlsymList = new ArrayList<SyelvRslt1>(); // 首页职员列表数据
    /**
     * Set to 1 by Searchsx and back to 0 only when Searchsx finds no network; it only decides
     * whether an empty first-load result also empties the shown list.
     */
    private int issearch = 0; // 判断是否在搜索

    private String jlsskeywords; // 关键字
    /**
     * These start empty, so a refresh or load-more before any search sends no filters.
     */
    private String jlsshyid = "", jlsszwmc = "", jlssxzfwid = "", jlssflid = ""; // 筛选条件

    private PullToRefreshLayout pullrelyt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_shouye, container, false);
        firstcon = this;
        // Every request sends the user id read from this preferences file.
        spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
        initView(rootView);
        if (Utils.isNetworkAvailable(getActivity())) {
            synonetrlyt.setVisibility(View.GONE);
            pullrelyt.setVisibility(View.VISIBLE);
            MainActivity.dialogim.setMessage("加载中...");
            MainActivity.dialogim.show();
            // The page argument is 0 here, while refresh and search ask for 1; issxin is still 0,
            // so onSuccess or onError closes the dialog shown just above.
            HomeAPI.getGrZgz(getActivity().getApplicationContext(), this, 0, spf.getUserId(), 0,
                    "", "", "", "", 0, sydzmc.getText().toString(), jlsskeywords);
        } else {
            // With no network, the no-network layout with its retry button replaces the list.
            synonetrlyt.setVisibility(View.VISIBLE);
            pullrelyt.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    public void initView(View view) {
        synonetrlyt = (RelativeLayout) view.findViewById(R.id.synonetrlyt); // 无网络界面
        nonetjzan = (TextView) view.findViewById(R.id.nonetjzan);
        nonetjzan.setOnClickListener(this);// 无网络或接口异常刷新
        ssneirong = (TextView) view.findViewById(R.id.ssneirong);
        ssneirong.setOnClickListener(this);
        ssclose = (ImageView) view.findViewById(R.id.ssclose);
        ssclose.setOnClickListener(this);
        sydzmc = (TextView) view.findViewById(R.id.sydzmc); // 当前定位
        // The city comes from the static GuideActivity.dwcity, and every request sends this
        // label's text as the location, so the label is the location filter.
        sydzmc.setText(GuideActivity.dwcity); // 首页(当前地址)
        ssdzrlyt = (RelativeLayout) view.findViewById(R.id.ssdzrlyt);
        ssdzrlyt.setOnClickListener(this); // 首页地址点击事件
        ssrlyt = (RelativeLayout) view.findViewById(R.id.ssrlyt);
        ssrlyt.setOnClickListener(this); // 首页搜索点击事件
        ssjgts = (TextView) view.findViewById(R.id.ssjgts); // 首页搜素结果提示
        ssjgts.setVisibility(View.GONE);

        /*******************************************************************************************/
        //刷新
        pullrelyt = (PullToRefreshLayout) view.findViewById(R.id.refresh_viewsye);
        pullrelyt.setVisibility(View.VISIBLE);
        // Pull-down and pull-up on this layout go to MyListener.
        pullrelyt.setOnRefreshListener(new MyListener());
        /*******************************************************************************************/

        syelv = (ListView) view.findViewById(R.id.syelv);
        // The keyword starts out empty; Searchsx stores the one searched for.
        jlsskeywords = "";
    }

    /**
     * 按筛选条件搜索
     */
    public void Searchsx(String sshyid, String sszwmc, String ssxzfwid, String ssflid, String ssdz, String sskey) {
        // issxin is left unchanged, so the reply is handled like a first load and replaces the
        // whole list.
        if (Utils.isNetworkAvailable(getActivity())) {
            issearch = 1;
            // The filters are kept so that refresh and load-more ask for the same search.
            jlsshyid = sshyid; jlsszwmc = sszwmc; jlssxzfwid = ssxzfwid; jlssflid = ssflid; jlsskeywords = sskey;
            MainActivity.dialogim.setMessage("加载中...");
            MainActivity.dialogim.show();
            // The city sent is the label's text, not ssdz.
            HomeAPI.getGrZgz(getActivity().getApplicationContext(), this, 1, spf.getUserId(), 1,
                    sshyid, sszwmc, ssxzfwid, ssflid, 0, sydzmc.getText().toString(), sskey);
        } else {
            issearch = 0;
            Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns pull-down and pull-up gestures into list requests, and closes the gesture at once when
     * offline, because no reply will come.
     */
    private class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Set before the network check so that onSuccess knows the reply belongs to a refresh;
            // the offline branch puts it back to 0.
            issxin = 1;
            if (Utils.isNetworkAvailable(getActivity())) {
                // A refresh always asks for page 1 with the stored search filters and keyword.
                HomeAPI.getGrZgz(getActivity().getApplicationContext(),
                        FirstViewFragment.this, 0, spf.getUserId(), 1, jlsshyid, jlsszwmc, jlssxzfwid, jlssflid, 0, sydzmc.getText().toString(), jlsskeywords);
            } else {
                issxin = 0;
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                // 千万别忘了告诉控件刷新完毕了哦！
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 10);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            issxin = 2;
            // Without an adapter there is no page loaded yet, so page 1 is asked for; otherwise it
            // is the next page, e.g. after a first load slyenum 1 becomes 2.
            slyenum = syeadp == null ? 1 : slyenum + 1;
            if (Utils.isNetworkAvailable(getActivity())) {
                HomeAPI.getGrZgz(getActivity().getApplicationContext(),
                        FirstViewFragment.this, 0, spf.getUserId(), slyenum, jlsshyid, jlsszwmc, jlssxzfwid, jlssflid, 0, sydzmc.getText().toString(), jlsskeywords);
            } else {
                issxin = 0;
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                // Undoes the increment above so the next pull-up asks for the same page again.
                slyenum -= 1;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 10);
            }
        }
    }

    /**********************************************************************************/
    /**
     * listview Item点击监听（投递职位）
     *
     *
     *投递简历点击实现-----------------------------------------
     */
    private SyeAdapter.Touchtjl touchtjl = new SyeAdapter.Touchtjl() {
        @Override
        public void sendfunc(int pos, String zwidnum) {
            jltdzwid = zwidnum;
            if (MainActivity.isdl == 1) {
                sytdtskpop = new TskPop(getActivity(),
                        "您确定要投递简历？",
                        "取消",
                        "确定", sytdtskpop_itemsOnClick, 1);
                sytdtskpop.showAtLocation(
                        (View) getActivity().findViewById(R.id.symainlyt),
                        Gravity.CENTER | Gravity.CENTER, 0, 0);
            } else {
                MainActivity.mainactivitycon.Qudenglu();
            }
        }
    };

    /**
     * 投递简历pop点击
     */
    private View.OnClickListener sytdtskpop_itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.leftstrtxt: // 取消
                    sytdtskpop.dismiss();
                    break;
                case R.id.rightstrtxt: // 确定

                    sytdtskpop.dismiss();
                    if (Utils.isNetworkAvailable(getActivity())) {
                        MainActivity.dialogim.setMessage("投递中...");
                        MainActivity.dialogim.show();
                        HomeAPI.getTdjl(getActivity().getApplicationContext(),
                                FirstViewFragment.this, spf.getUserId(), jltdzwid);
                    } else {
                        Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 联系客服pop
     */
    private View.OnClickListener syepop_itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.onestrtxt: // 知道了
                    syepop.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // ssdzrlyt opens ProvinceSelect with tz 0, ssneirong opens SxtjSelect with the current
        // city, ssclose clears the search text, and nonetjzan retries after a network failure.
        switch (v.getId()) {
            case R.id.ssdzrlyt: // 首页地址点击事件
                Intent intentcity = new Intent(getActivity(), ProvinceSelect.class);
                intentcity.putExtra("tz", 0);
                startActivity(intentcity);
                break;
            case R.id.ssneirong:
                Intent intentsxtj = new Intent(getActivity(), SxtjSelect.class);
                intentsxtj.putExtra("dwcity", sydzmc.getText().toString());
                startActivity(intentsxtj);
                break;
            case R.id.ssclose: //清空搜索内容
                ssneirong.setText("");
                ssclose.setVisibility(View.GONE);
                break;
            case R.id.nonetjzan: // 无网络刷新
                // The retry does not ask for the list directly: it starts a new location client,
                // and MyLocationListenner sends the request once a position arrives.
                if (Utils.isNetworkAvailable(getActivity())) {
                    synonetrlyt.setVisibility(View.GONE);
                    pullrelyt.setVisibility(View.VISIBLE);
                    MainActivity.dialogim.setMessage("加载中...");
                    MainActivity.dialogim.show();
                    // A new client and listener are built on each retry tap.
                    symLocationClient = new LocationClient(getActivity());
                    symyListener = new MyLocationListenner();
                    symLocationClient.registerLocationListener(symyListener);
                    syinitLocation();//配置定位参数
                    symLocationClient.start();//开启定位
                } else {
                    synonetrlyt.setVisibility(View.VISIBLE);
                    pullrelyt.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收异步方法返回参数
     */
    @Override
    public void onSuccess(int method, Object obj) {
        // Method 22 handles the list reply and 24 handles the submission reply.
        switch (method) {
            case 22:
                // isGrzgz is a static field of HomeAPI: 0 is handled as an empty result, 1 as rows
                // in a SyelvRslt, and 2 as a message in obj.
                if (HomeAPI.isGrzgz == 0) {
                    if (issxin == 0) {
                        // An empty reply only clears the shown list during a search; an empty
                        // first load keeps the rows already shown.
                        if (issearch == 1) {
                            Toast.makeText(getActivity(), "暂无搜索结果！", Toast.LENGTH_SHORT).show();
                            if (jlsymList.size() > 0) {
                                jlsymList.clear();
                            }
                            if (syeadp != null) {
                                syeadp.notifyDataSetChanged();
                            }
                        }
                    } else if (issxin == 1) {
                        Toast.makeText(getActivity(), "暂无信息！", Toast.LENGTH_SHORT).show();
                    } else if (issxin == 2) {
                        Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT).show();
                    }
                } else if (HomeAPI.isGrzgz == 1) {
                    SyelvRslt syejg = (SyelvRslt) obj;
                    if (issxin == 0) { //首次加载
                        if (jlsymList.size() > 0) {
                            jlsymList.clear();
                        }
                        // The server's list replaces the old one, and a new adapter is built and
                        // attached rather than the old one being notified.
                        jlsymList = syejg.getMsg();
                        syeadp = new SyeAdapter(getActivity(), jlsymList);
                        syeadp.setTouchtjl(touchtjl);
                        syelv.setAdapter(syeadp);
                        // After a first load the page goes back to 1, so the next pull-up asks for
                        // page 2.
                        slyenum = 1;
                    } else if (issxin == 1) { //刷新
                        if (jlsymList.size() > 0) {
                            jlsymList.clear();
                        }
                        jlsymList = syejg.getMsg();
                        syeadp = new SyeAdapter(getActivity(), jlsymList);
                        syeadp.setTouchtjl(touchtjl);
                        syelv.setAdapter(syeadp);
                    } else if (issxin == 2) { //加载更多
                        // If no first load or refresh has created syeadp yet, it is created here.
                        jlsymList.addAll(syejg.getMsg());
                        // e.g. with 10 rows shown and 10 returned, the list grows to 20 and the
                        // existing adapter is notified.
                        if (syeadp == null) {
                            syeadp = new SyeAdapter(getActivity(), jlsymList);
                            syeadp.setTouchtjl(touchtjl);
                            syelv.setAdapter(syeadp);
                        } else {
                            syeadp.notifyDataSetChanged();
                        }
                    }
                } else if (HomeAPI.isGrzgz == 2) {
                    Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT).show();
                }

                // After a refresh the page is reset to 1 and the pull-down indicator is closed;
                // after a load-more the pull-up indicator is closed; only the first-load or search
                // path closes the dialog, because only that path shows it.
                if (issxin == 1) {
                    issxin = 0;
                    // 刷新
                    slyenum = 1;
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullrelyt.refreshFinish(0);
                        }
                    }.sendEmptyMessageDelayed(0, 10);
                } else if (issxin == 2) {
                    issxin = 0;
                    //加载更多
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // 千万别忘了告诉控件刷新完毕了哦！
                            pullrelyt.loadmoreFinish(0);
                        }
                    }.sendEmptyMessageDelayed(0, 10);
                } else {
                    if (MainActivity.dialogim.isShowing()) {
                        MainActivity.dialogim.dismiss();
                    }
                }
                break;

            case 24:
                // The dialog was shown by the popup's confirm button, so it is closed before the
                // result is shown.
                if (MainActivity.dialogim.isShowing()) {
                    MainActivity.dialogim.dismiss();
                }
                ErrorMsg tdjljg = (ErrorMsg) obj;
                // An errcode of 0 means success and opens the customer-service popup; any other
                // code shows the server's message.
                if (tdjljg.getErrcode() == 0) {
                    //联系客服
                    syepop = new KfdhPop(getActivity(), 1,
                            "恭喜您，简历投递成功!",
                            "知道了",
                            "呼叫",
                            syepop_itemsOnClick);
                    syepop.showAtLocation(
                            (View) getActivity().findViewById(R.id.symainlyt),
                            Gravity.CENTER | Gravity.CENTER, 0, 0);
                } else {
                    Toast.makeText(getActivity(), tdjljg.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        if (MainActivity.dialogim.isShowing()) {
            MainActivity.dialogim.dismiss();
        }
        if (method == 22) {
            if (issxin == 1) {
                issxin = 0;
                pullrelyt.refreshFinish(0);
            } else if (issxin == 2) {
                issxin = 0;
                slyenum -= 1;
                pullrelyt.loadmoreFinish(0);
            }
        }

        // Status 600 is reported as a timeout; every other status gets one generic message.
        if (statusCode == 600) {
            Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /*******************************************************************************************/
    /*实现定位*/
   public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // getCity() is used here, which is why syinitLocation asks for address information.
            GuideActivity.dwcity = location.getCity();
            sydzmc.setText(GuideActivity.dwcity);
            HomeAPI.getGrZgz(
                    getActivity().getApplicationContext(),
                    FirstViewFragment.this, 0, spf.getUserId(),
                    0, "", "", "", "", 0, GuideActivity.dwcity, jlsskeywords);
            // The client is stopped after the first fix, so each retry tap leads to one list
            // request.
            symLocationClient.stop();//执行一次后停止
        }
    }

    /**
     * Must run after symLocationClient is created and before start(), because it writes the
     * options into that client.
     */
    private void syinitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 0;//设置发起定位请求的间隔时间
        // A span of 0 together with stop() in the listener gives one fix per retry.
        option.setScanSpan(span);
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        symLocationClient.setLocOption(option);
    }
    /*******************************************************************************************/
}
