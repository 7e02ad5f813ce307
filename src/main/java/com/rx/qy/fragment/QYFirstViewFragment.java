/*
 * Shows an employer a pull-to-refresh list of candidates and lets the employer invite one of them
 * to an interview. List requests go through HomeAPI.getQYZrc, and their results are handled in
 * onSuccess and onError under method 43. The issxin field tells those callbacks whether to replace
 * the list, append a page, or close a pull gesture, and slyenum holds the page number. Filters
 * passed to QYSearchsx are kept in the jl* fields, so refresh and load-more repeat the same query.
 * An invitation takes three steps: an adapter callback records the resume id and fetches the
 * employer's posted jobs, a popup lets the employer pick one, and its confirm button calls
 * HomeAPI.getQYms.
 */
package com.rx.qy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.rx.common.adapter.GridItem;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.YqmsPop;
import com.rx.qy.activity.QYSxtjSelect;
import com.rx.qy.adapter.GVYqmsAdapter;
import com.rx.qy.adapter.QYSyeAdapter;
import com.rx.qy.bean.QYSyelvRslt;
import com.rx.qy.bean.QYSyelvRslt1;
import com.rx.qy.bean.QYfblvRslt;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一页：首页
 */
@SuppressLint("NewApi")
public class QYFirstViewFragment extends Fragment implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {

    /**
     * Every refresh or load-more gesture on this layout is closed by a refreshFinish or
     * loadmoreFinish call, whether the request succeeds, fails or cannot be sent for lack of
     * network.
     */
    private PullToRefreshLayout qypullrelyt;// 企业主页下拉刷新

    private ListView qysyelv;// 企业首页数据listview

    private QYSyeAdapter qysyeadp;// 企业首页数据listview适配器

    /**
     * onSuccess and onError read this to decide how a method 43 result is applied. Both reset it
     * to 0 after a refresh or load-more, and so do the offline branches of QYMyListener.
     */
    private int issxin = 0;// 0首次加载、1刷新、2加载更多

    /**
     * This is the page last requested. A first load or a refresh resets it to 1. onLoadMore raises
     * it before sending and lowers it again when the device is offline or the request fails.
     */
    private int slyenum = 1;// 当前页码

    private RelativeLayout qysynetrlyt;// 无网络提示

    private TextView qysynetjzan;

    /**
     * This static field is set in onCreateView to the fragment whose view was created last, so
     * other code can reach the instance without holding a reference.
     */
    public static QYFirstViewFragment qyfirstcon;

    // 应聘者列表数据
    private List<QYSyelvRslt1> jlqysymList = new ArrayList<QYSyelvRslt1>();

    /**
     * This field is public. Its text is the city sent with every list request, so anything that
     * changes it also changes the area queried next.
     */
    public TextView qysydzmc;// 当前地址区域
    private RelativeLayout qyssdzrlyt;// 搜索地址rlyt

    public TextView qyssneirong;// 搜索内容
    private RelativeLayout qyssrlyt;// 搜索组合rl
    public ImageView qyssclose;// 搜索内容删除

    /**
     * Set to 1 only when QYSearchsx actually sends a request. Only then does an empty first-load
     * result clear the list and show the no-results toast.
     */
    private int isqysearch = 0;// 0否、1是
    // 筛选条件, 刷新和加载更多时沿用
    private String jlsshyid = "", jlsszwmc = "", jlssxzfwid = "", jlssxzxli = "", jlssgzxz = "", jlsskeywords = "", jlssxb = "";
    /**
     * These defaults match the filter arguments of the default query in onCreateView, so before
     * any search a refresh sends exactly that query.
     */
    private int jlssgl = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qy_main_shouye, container, false);
        qyfirstcon = this;
        // spf has to exist before any request is sent, because every HomeAPI call here passes
        // spf.getUserId().
        spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
        initView(view);
        if (Utils.isNetworkAvailable(getActivity())) {
            qysynetrlyt.setVisibility(View.GONE);
            qypullrelyt.setVisibility(View.VISIBLE);
            QYMainActivity.qydialogim.setMessage("加载中...");
            QYMainActivity.qydialogim.show();
            // This is the default first query: page 1, no filters, and the city shown in qysydzmc.
            // Because issxin is still 0, the result replaces the list and closes the shared
            // dialog.
            HomeAPI.getQYZrc(getActivity().getApplicationContext(), this, 0,
                    spf.getUserId(), 1, "", "", "", 0, 0,
                    qysydzmc.getText().toString(), "", "", "", "", "", "", 0);
        } else {
            qysynetrlyt.setVisibility(View.VISIBLE);
            qypullrelyt.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Finds the views and wires the click and pull listeners. It must run before any request,
     * because the callbacks use qysyelv, qypullrelyt and qysydzmc.
     */
    public void initView(View view) {
        qysynetrlyt = (RelativeLayout) view.findViewById(R.id.qysynetrlyt);
        qysynetjzan = (TextView) view.findViewById(R.id.qysynetjzan);
        qysynetjzan.setOnClickListener(this);

        // 搜索内容
        qyssneirong = (TextView) view.findViewById(R.id.qyssneirong);
        qyssneirong.setOnClickListener(this);
        qyssclose = (ImageView) view.findViewById(R.id.qyssclose);
        qyssclose.setOnClickListener(this);

        qysydzmc = (TextView) view.findViewById(R.id.qysydzmc);// 当前定位城市
        // The city starts from the shared GuideActivity.dwcity, which MyLocationListenner also
        // overwrites.
        qysydzmc.setText(GuideActivity.dwcity);
        qyssdzrlyt = (RelativeLayout) view.findViewById(R.id.qyssdzrlyt);// 地址选择
        qyssdzrlyt.setOnClickListener(this);
        qyssrlyt = (RelativeLayout) view.findViewById(R.id.qyssrlyt);
        qyssrlyt.setOnClickListener(this);

        qypullrelyt = (PullToRefreshLayout) view
                .findViewById(R.id.refresh_viewqysye);
        qypullrelyt
                .setOnRefreshListener(new QYMyListener());// 设置下拉刷新监听器

        qysyelv = (ListView) view.findViewById(R.id.qysyelv);
        // Clears the invitation state, so no resume or job id from earlier carries into a new
        // view.
        jljliid = "";
        jlzwid = "";
    }

    /**
     * 按筛选条件搜索
     */
    public void QYSearchsx(String sshyid, String sszwmc, String ssxzfwid,
            String ssdz, String ssxzxli, String ssgzxz, String sskeywords,
            String ssxb, int ssgl) {
        if (Utils.isNetworkAvailable(getActivity())) {
            // The filters are stored only when the request is actually sent; offline, the previous
            // search stays in effect for refresh and load-more. The request asks for page 1 and
            // leaves issxin alone, so with issxin at 0 the result replaces the list and resets
            // slyenum to 1.
            isqysearch = 1;
            jlsshyid = sshyid; jlsszwmc = sszwmc; jlssxzfwid = ssxzfwid; jlssxzxli = ssxzxli;
            jlssgzxz = ssgzxz; jlsskeywords = sskeywords; jlssxb = ssxb; jlssgl = ssgl;
            QYMainActivity.qydialogim.setMessage("加载中...");
            QYMainActivity.qydialogim.show();
            // The third argument is 1 for a filter search and 0 for the default, refresh and
            // load-more queries. The filter fields go into the slots that are empty strings in the
            // first query; refresh and load-more send the ones stored above.
            HomeAPI.getQYZrc(getActivity().getApplicationContext(), this, 1,
                    spf.getUserId(), 1, sshyid, sszwmc, ssxzfwid, 0, 0,
                    qysydzmc.getText().toString(), ssxzxli, ssgzxz, "", "",
                    sskeywords, ssxb, ssgl);
        } else {
            isqysearch = 0;
            Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts ProvinceSelect with startActivity, so no result comes back to this fragment
            // through this call.
            case R.id.qyssdzrlyt:
                Intent intentcity = new Intent(getActivity(),
                        ProvinceSelect.class);
                intentcity.putExtra("tz", 0);
                startActivity(intentcity);
                break;
            case R.id.qyssneirong:
                Intent intentsxtj = new Intent(getActivity(),
                        QYSxtjSelect.class);
                // 当前地址
                intentsxtj.putExtra("qydwcity", qysydzmc.getText().toString());
                startActivity(intentsxtj);
                break;
            // Only clears the shown text and hides the button. The stored jl* filters and the list
            // stay as they are, so a later refresh still runs the last search.
            case R.id.qyssclose:
                qyssneirong.setText("");
                qyssclose.setVisibility(View.GONE);
                break;
            // Retry button shown when there was no network. Instead of querying directly, it
            // starts a one-shot location request, and MyLocationListenner sends the list query
            // once a city arrives. That query's result closes the dialog shown here.
            case R.id.qysynetjzan:
                if (Utils.isNetworkAvailable(getActivity())) {
                    qysynetrlyt.setVisibility(View.GONE);
                    qypullrelyt.setVisibility(View.VISIBLE);
                    QYMainActivity.qydialogim.setMessage("加载中...");
                    QYMainActivity.qydialogim.show();
                    // A new client and listener are created on every tap. The listener is
                    // registered and the options are set before start() is called.
                    qymLocationClient = new LocationClient(getActivity());
                    qymyListener = new MyLocationListenner();
                    qymLocationClient.registerLocationListener(qymyListener);
                    qyinitLocation();
                    qymLocationClient.start();
                } else {
                    qysynetrlyt.setVisibility(View.VISIBLE);
                    qypullrelyt.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 43:// 企业查询应聘者列表
                // HomeAPI.isQyzrc is read as the status of this result: 0 means no data, 1 means
                // data in obj, and 2 means obj carries a message to show.
                if (HomeAPI.isQyzrc == 0) {// 查询失败
                    // When there is no data, only a first load that came from a search clears the
                    // list. A plain first load and a failed refresh both keep the rows already
                    // shown.
                    if (issxin == 0) {
                        if (isqysearch == 1) {
                            Toast.makeText(getActivity(), "暂无搜索结果！",
                                    Toast.LENGTH_SHORT).show();
                            if (jlqysymList.size() > 0) {
                                jlqysymList.clear();
                            }
                            if (qysyeadp != null) {
                                qysyeadp.notifyDataSetChanged();
                            }
                        }
                    } else if (issxin == 1) {
                    } else if (issxin == 2) {// 加载更多
                        Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (HomeAPI.isQyzrc == 1) {// 查询成功
                    QYSyelvRslt qysyjg = (QYSyelvRslt) obj;
                    if (issxin == 0) {// 第一次加载
                        // A first load or a search restarts paging at page 1.
                        slyenum = 1;
                        // The old list is cleared and replaced, then a new adapter is built around
                        // the returned list. The adapter is given msinterface so that its invite
                        // action reaches this fragment.
                        if (jlqysymList.size() > 0) {
                            jlqysymList.clear();
                        }
                        jlqysymList = qysyjg.getMsg();
                        qysyeadp = new QYSyeAdapter(getActivity(), jlqysymList);
                        qysyeadp.setTouchesms(msinterface);
                        qysyelv.setAdapter(qysyeadp);
                    } else if (issxin == 1) {// 刷新
                        if (jlqysymList.size() > 0) {
                            jlqysymList.clear();
                        }
                        jlqysymList = qysyjg.getMsg();
                        qysyeadp = new QYSyeAdapter(getActivity(), jlqysymList);
                        qysyeadp.setTouchesms(msinterface);
                        qysyelv.setAdapter(qysyeadp);
                    } else if (issxin == 2) {// 加载更多
                        // Load-more appends to the same list the adapter holds, so notifying the
                        // adapter is enough. If no first load or refresh has created qysyeadp
                        // yet, it is created here.
                        jlqysymList.addAll(qysyjg.getMsg());
                        if (qysyeadp == null) {
                            qysyeadp = new QYSyeAdapter(getActivity(), jlqysymList);
                            qysyeadp.setTouchesms(msinterface);
                            qysyelv.setAdapter(qysyeadp);
                        } else {
                            qysyeadp.notifyDataSetChanged();
                        }
                    }
                } else if (HomeAPI.isQyzrc == 2) {
                    Toast.makeText(getActivity(), obj.toString(),
                            Toast.LENGTH_SHORT).show();
                }
                // After a refresh or load-more, issxin goes back to 0 and the pull layout is
                // closed 10 ms later through a Handler on the looper of the thread running this
                // callback.
                if (issxin == 1) {
                    issxin = 0;
                    // A refresh returned page 1, so the next load-more asks for page 2.
                    slyenum = 1;
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            qypullrelyt.refreshFinish(0);
                        }
                    };
                    handler.sendEmptyMessageDelayed(0, 10);
                } else if (issxin == 2) {
                    issxin = 0;
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            qypullrelyt.loadmoreFinish(0);
                        }
                    };
                    handler.sendEmptyMessageDelayed(0, 10);
                } else {
                    // Refresh and load-more never call show() on the shared dialog, so only first
                    // loads and searches need to dismiss it here.
                    if (QYMainActivity.qydialogim.isShowing()) {
                        QYMainActivity.qydialogim.dismiss();
                    }
                }
                break;
            case 36:// 企业职位发布列表
                // Handles the posted-jobs list that msinterface requests.
                if (HomeAPI.isQyfblv == 0) {// 查询失败
                    Toast.makeText(getActivity(), "您还未发布职位！",
                            Toast.LENGTH_SHORT).show();
                } else if (HomeAPI.isQyfblv == 1) {// 查询成功
                    QYfblvRslt qyfblvjg = (QYfblvRslt) obj;
                    // Each job becomes a GridItem with its name as the title and its id in
                    // areacode. A pick in the popup reports a job id through touchitemyqms into
                    // jlzwid.
                    yqmsGridData = new ArrayList<GridItem>();
                    for (int i = 0; i < qyfblvjg.getMsg().size(); i++) {
                        GridItem item = new GridItem();
                        item.setTitle(qyfblvjg.getMsg().get(i).getMing_cheng());
                        item.setAreacode(qyfblvjg.getMsg().get(i).getId());
                        yqmsGridData.add(item);
                    }
                    yqmspopadp = new GVYqmsAdapter(getActivity(), 0,
                            yqmsGridData);
                    yqmspopadp.setTouchitemyqms(touchitemyqms);
                    // A new popup is built for every result and shown centred over
                    // R.id.qysye_allview, which is looked up in the host activity. Its confirm
                    // button is handled by yqmspop_itemsOnClick.
                    yqmspop = new YqmsPop(getActivity(), yqmspopadp,
                            yqmspop_itemsOnClick);
                    yqmspop.showAtLocation(
                            (View) getActivity().findViewById(R.id.qysye_allview),
                            Gravity.CENTER, 0, 0);
                } else if (HomeAPI.isQyfblv == 2) {
                    Toast.makeText(getActivity(), obj.toString(),
                            Toast.LENGTH_SHORT).show();
                }
                if (QYMainActivity.qydialogim.isShowing()) {
                    QYMainActivity.qydialogim.dismiss();
                }
                break;
            // Shows the text carried in obj and closes the dialog. It does not touch the list
            // state.
            case 53:
                Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT)
                        .show();
                if (QYMainActivity.qydialogim.isShowing()) {
                    QYMainActivity.qydialogim.dismiss();
                }
                break;
        }
    }

    /**
     * One error handler serves every request type. It closes the dialog, and for a failed refresh
     * or load-more it also finishes the pull layout and resets issxin to 0; a failed load-more
     * also takes back its page.
     */
    @Override
    public void onError(int method, int statusCode) {
        // dismiss the dialog
        if (QYMainActivity.qydialogim.isShowing()) {
            QYMainActivity.qydialogim.dismiss();
        }
        if (method == 43) {
            if (issxin == 1) {
                qypullrelyt.refreshFinish(0);
            } else if (issxin == 2) {
                // Example: if a request for page 3 fails, slyenum goes back to 2, so the next
                // load-more asks for page 3 again.
                slyenum = slyenum - 1;
                qypullrelyt.loadmoreFinish(0);
            }
            issxin = 0;
        }
        // show Toast
        if (statusCode == 600) {
            Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Created only by the retry button in onClick, and stopped by the listener after the first
     * location arrives.
     */
    private LocationClient qymLocationClient = null;
    private MyLocationListenner qymyListener;

    /**
     * 发送邀请人才消息
     */
    private QYSyeAdapter.Touchesms msinterface = new QYSyeAdapter.Touchesms() {
        @Override
        public void sendms(int i, String jlid, String name) {
            // Remembers which resume is to be invited and clears any job picked for an earlier
            // resume, so the confirm button requires a fresh choice.
            jljliid = jlid;
            jlzwid = "";
            if (Utils.isNetworkAvailable(getActivity())) {
                QYMainActivity.qydialogim.setMessage("加载中...");
                QYMainActivity.qydialogim.show();
                // Asks for page 1 of the employer's posted jobs. The popup is built in onSuccess
                // when the result arrives.
                HomeAPI.getQyzwfblv(getActivity().getApplicationContext(),
                        QYFirstViewFragment.this, spf.getUserId(), 1);
            } else {
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Writes the city into the shared GuideActivity.dwcity, so a view created later starts
            // from it.
            GuideActivity.dwcity = location.getCity();
            qysydzmc.setText(GuideActivity.dwcity);
            // 按定位城市重新查询
            HomeAPI.getQYZrc(getActivity().getApplicationContext(),
                    QYFirstViewFragment.this, 0, spf.getUserId(), 1, "", "", "",
                    0, 0, GuideActivity.dwcity, "", "", "", "", "", "", 0);
            // Stops the client after one fix. The query above sends default filters, but the
            // stored jl* filters remain and are still sent by later refreshes and load-mores.
            qymLocationClient.stop();
        }
    }

    /**
     * Sets the options on the client created in onClick. It has to run after qymLocationClient is
     * assigned and before start() is called.
     */
    private void qyinitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
        option.setCoorType("bd09ll");//返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);//仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        qymLocationClient.setLocOption(option);
    }

    /**
     * ListView刷新监听
     */
    private class QYMyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {// 刷新
            // issxin is set before the network check so the result handling knows this is a
            // refresh. The request repeats the stored filters at page 1.
            issxin = 1;
            if (Utils.isNetworkAvailable(getActivity())) {
                HomeAPI.getQYZrc(getActivity().getApplicationContext(),
                        QYFirstViewFragment.this, 0, spf.getUserId(), 1, jlsshyid, jlsszwmc,
                        jlssxzfwid, 0, 0, qysydzmc.getText().toString(), jlssxzxli, jlssgzxz, "", "",
                        jlsskeywords, jlssxb, jlssgl);
            } else {
                // Offline: the mode is reset, and the pull gesture is closed 10 ms later through a
                // Handler so it does not stay open.
                issxin = 0;
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 10);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {// 加载更多
            issxin = 2;
            // Chooses the page to request: 1 if no adapter exists yet, otherwise one past the
            // last. For example, after a first load slyenum goes from 1 to 2.
            slyenum = qysyeadp == null ? 1 : slyenum + 1;
            if (Utils.isNetworkAvailable(getActivity())) {
                HomeAPI.getQYZrc(getActivity().getApplicationContext(),
                        QYFirstViewFragment.this, 0, spf.getUserId(), slyenum,
                        jlsshyid, jlsszwmc, jlssxzfwid, 0, 0, qysydzmc.getText().toString(), jlssxzxli,
                        jlssgzxz, "", "", jlsskeywords, jlssxb, jlssgl);
            } else {
                issxin = 0;
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
                // Takes back the page raised above (2 returns to 1), so the next attempt asks for
                // the same page.
                slyenum = slyenum - 1;
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout
                                .loadmoreFinish(0);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 10);
            }
        }
    }

    /**
     * Preferences store named saveUserMsg. It supplies the user id sent with every request.
     */
    private SharePreferenceUtil spf;
    private YqmsPop yqmspop;
    private GVYqmsAdapter yqmspopadp;
    /**
     * Rebuilt from each posted-jobs result before the popup is created.
     */
    private ArrayList<GridItem> yqmsGridData = null;
    /**
     * Resume id from the list row whose invite was tapped. It is sent with the invitation.
     */
    private String jljliid;
    /**
     * Job id picked in the popup. It stays empty until a pick is made, which the confirm button
     * checks.
     */
    private String jlzwid;

    private GVYqmsAdapter.Touchitemyqms touchitemyqms = new GVYqmsAdapter.Touchitemyqms() {

        @Override
        public void sendYqms(int i, String zwmz, String zwid) {
            // Stores the picked job for the confirm button; picking again replaces it.
            jlzwid = zwid;
        }
    };

    // 为弹出窗口实现监听类
    private View.OnClickListener yqmspop_itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_qdbtn:// 确定邀请面试
                    // The confirm button needs a picked job. TextUtils.isEmpty treats null and ""
                    // the same way.
                    if (TextUtils.isEmpty(jlzwid)) {
                        Toast.makeText(getActivity(), "请选择职位", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            // The popup is closed only when the request is actually sent, so when
                            // offline it stays open for another try.
                            yqmspop.dismiss();
                            QYMainActivity.qydialogim.setMessage("邀请中...");
                            QYMainActivity.qydialogim.show();
                            // Sends the user id, the resume id recorded by sendms and the job id
                            // recorded by touchitemyqms.
                            HomeAPI.getQYms(getActivity()
                                            .getApplicationContext(), QYFirstViewFragment.this,
                                    spf.getUserId(), jljliid, jlzwid);
                        } else {
                            Toast.makeText(getActivity(), "请检查网络！",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
