/*
 * Shows a company's interview invitations grouped by position in an expandable list, with
 * pull-to-refresh and load-more. Every request goes through HomeAPI.getQYYqmslv, and the reply
 * comes back to onSuccess or onError under method 52. issxin records what is in flight (0 first
 * load, 1 refresh, 2 load more), slyenum holds the page, and both are reset when a reply lands.
 * The loading dialog belongs to QYSecondViewFragment and is reached through its static
 * qysecondcon.
 */
package com.rx.qy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.qy.adapter.QYMstwoAdapter;
import com.rx.qy.bean.QYYqmsRslt;
import com.rx.qy.bean.QYYqmsRslt1;
import com.rx.qy.bean.QYYqmsRslt2;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 企业消息第二页：邀请面试列表（按职位分组）
 */
public class QYMsViewtwo extends Fragment implements ApiAsyncTask.ApiRequestListener {

	private ExpandableListView qymstwolv;
	private PullToRefreshLayout qymstwopullrelyt;
	private QYMstwoAdapter qymstwoadp;
	private SharePreferenceUtil spf;
	// 每个职位下的人才，按职位id存放
	final HashMap<String, List<QYYqmsRslt2>> qyitemData = new HashMap<String, List<QYYqmsRslt2>>();
	private int issxin = 0, slyenum = 1;// 0首次加载、1刷新、2加载更多；当前页码

	private List<QYYqmsRslt1> jlqyyqmsmList = new ArrayList<QYYqmsRslt1>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.qy_main_mstwo, container, false);
		spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		if (Utils.isNetworkAvailable(getActivity())) {
			// The dialog is shared with the parent fragment, so it is shown only if it is not
			// already open.
			if (!QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()) {
				QYSecondViewFragment.qysecondcon.qydialogim2.setMessage("加载中...");
				QYSecondViewFragment.qysecondcon.qydialogim2.show();
			}
			HomeAPI.getQYYqmslv(getActivity(), this, spf.getUserId(), 1);
		} else {
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		return rootView;
	}

	public void initView(View view) {
		qymstwopullrelyt = (PullToRefreshLayout) view.findViewById(R.id.refresh_viewqymstwo);
		qymstwopullrelyt.setOnRefreshListener(new qymstwoMyListener());
		qymstwolv = (ExpandableListView) view.findViewById(R.id.qymstwolv);
		qymstwolv.setGroupIndicator(null);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 52:// 企业邀请面试列表
			// The branch is chosen by HomeAPI.isQyyqms rather than by obj. On 0 the "no more"
			// toast appears only during load more; on 1 obj is cast to QYYqmsRslt; on 2 obj is
			// shown as text.
			if (HomeAPI.isQyyqms == 0) {
				if (issxin == 2) {
					Toast.makeText(getActivity(), "没有更多！", Toast.LENGTH_SHORT).show();
				}
			} else if (HomeAPI.isQyyqms == 1) {
				QYYqmsRslt qyyqmsjg = (QYYqmsRslt) obj;
				if (issxin == 0 || issxin == 1) {// 初始化、刷新
					if (jlqyyqmsmList.size() > 0) {
						jlqyyqmsmList.clear();
					}
					// The field is replaced by the reply's own list, so the clear above only
					// empties the old list object.
					jlqyyqmsmList = qyyqmsjg.getMsg();
					for (int i = 0; i < jlqyyqmsmList.size(); i++) {
						qyitemData.put(jlqyyqmsmList.get(i).getZhiwei_id(), jlqyyqmsmList.get(i).getList());
					}
					qymstwoadp = new QYMstwoAdapter(getActivity(), jlqyyqmsmList, qyitemData, qymstwolv);
					qymstwolv.setAdapter(qymstwoadp);
				} else if (issxin == 2) {// 加载更多
					for (int i = 0; i < qyyqmsjg.getMsg().size(); i++) {
						qyitemData.put(qyyqmsjg.getMsg().get(i).getZhiwei_id(), qyyqmsjg.getMsg().get(i).getList());
					}
					jlqyyqmsmList.addAll(qyyqmsjg.getMsg());
					// If no page has loaded yet, the first load-more result still needs an adapter
					// to be bound.
					if (qymstwoadp == null) {
						qymstwoadp = new QYMstwoAdapter(getActivity(), jlqyyqmsmList, qyitemData, qymstwolv);
						qymstwolv.setAdapter(qymstwoadp);
					} else {
						qymstwoadp.notifyDataSetChanged();
					}
				}
			} else if (HomeAPI.isQyyqms == 2) {
				Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT).show();
			}
			// For refresh and load more the case ends at one of the breaks below, so only the
			// first-load path reaches the dialog dismiss.
			if (issxin == 1) {
				issxin = 0;
				slyenum = 1;
				// refreshFinish runs 10 ms later through a Handler on the current thread's looper.
				new Handler() {
					public void handleMessage(android.os.Message msg) {
						qymstwopullrelyt.refreshFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
				break;
			} else if (issxin == 2) {
				issxin = 0;
				new Handler() {
					public void handleMessage(android.os.Message msg) {
						qymstwopullrelyt.loadmoreFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
				break;
			}
			if (QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()) {
				QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		if (QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()) {
			QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
		}
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}
		if (issxin == 1) {
			qymstwopullrelyt.refreshFinish(0);
		} else if (issxin == 2) {
			// A failed load more undoes the page increment, so the next pull asks for the same
			// page again. For example, if page 3 fails, slyenum goes back to 2 and the next
			// attempt requests 3.
			slyenum--;
			qymstwopullrelyt.loadmoreFinish(0);
		}
		issxin = 0;
	}

	/**
	 * 下拉刷新、上拉加载
	 */
	private class qymstwoMyListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYYqmslv(getActivity(), QYMsViewtwo.this, spf.getUserId(), 1);
			} else {
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler() {
					public void handleMessage(android.os.Message msg) {
						pullToRefreshLayout.refreshFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
			}
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 2;
			// With no adapter, no page is on screen, so the request starts at page 1. Otherwise it
			// asks for the page after slyenum, for example 2 after the first load or after a
			// refresh.
			slyenum = qymstwoadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYYqmslv(getActivity(), QYMsViewtwo.this, spf.getUserId(), slyenum);
			} else {
				issxin = 0;
				// Without a network the increment is undone, the same way onError does it.
				slyenum--;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler() {
					public void handleMessage(android.os.Message msg) {
						pullToRefreshLayout.loadmoreFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}

}
