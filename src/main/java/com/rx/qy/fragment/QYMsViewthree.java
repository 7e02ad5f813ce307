/*
 * Shows an expandable two-level list that HomeAPI.getQYRztzlv loads page by page, with
 * pull-to-refresh and load-more from PullToRefreshLayout. Requests return through onSuccess or
 * onError, where the mode in issxin picks what happens to the result. Mode 0 covers a first load
 * or a reload, onRefresh sets 1 and onLoadMore sets 2; together they decide whether the groups in
 * jlqyrztzmList are replaced or appended and whether QYMsthreeAdapter is rebuilt or only notified.
 * Children are kept in qyitemData, keyed by zhiwei_id. The instance publishes itself in a static
 * field so other code can start a reload through Sxrztz, and it shares a progress dialog held by
 * QYSecondViewFragment.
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
import com.rx.qy.adapter.QYMsthreeAdapter;
import com.rx.qy.bean.QYRztzRslt;
import com.rx.qy.bean.QYRztzRslt1;
import com.rx.qy.bean.QYRztzRslt2;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QYMsViewthree extends Fragment implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {
	/**
	 * Set to the most recently created view in onCreateView and null until then, so a call to
	 * Sxrztz through this field has to wait for that.
	 */
	public static QYMsViewthree qymsvthreecon;
	private ExpandableListView qymsthreelv;
	private PullToRefreshLayout qymsthreepullrelyt;
	private QYMsthreeAdapter qymsthreeadp;
	private SharePreferenceUtil spf;
	/**
	 * Holds the children for each group id and is shared with the adapter; loads put or overwrite
	 * entries but never remove them.
	 */
	final HashMap<String, List<QYRztzRslt2>> qyitemData = new HashMap<String, List<QYRztzRslt2>>();
	private List<QYRztzRslt1> jlqyrztzmList=new ArrayList<QYRztzRslt1>();
	/**
	 * issxin is the pending request's mode (0 first load or reload, 1 refresh, 2 load more) and
	 * returns to 0 when the request completes; slyenum is the last requested page, starting at 1.
	 */
	private int issxin=0,slyenum=1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.qy_main_msthree, container, false);   
		qymsvthreecon=this;
		spf=new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		// When offline, nothing is requested and no toast is shown, so the list stays empty until
		// a pull or a call to Sxrztz.
		if (Utils.isNetworkAvailable(getActivity())) {
			// The dialog comes from QYSecondViewFragment.qysecondcon, which must already be set;
			// it is shown only if it is not already open.
			if(!QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
				QYSecondViewFragment.qysecondcon.qydialogim2.setMessage("加载中...");
				QYSecondViewFragment.qysecondcon.qydialogim2.show();
			}
			HomeAPI.getQYRztzlv(getActivity(),this,spf.getUserId(), 1);
		}
		return rootView;

	}
	public void initView(View view){
		qymsthreepullrelyt=(PullToRefreshLayout)view.findViewById(R.id.refresh_viewqymsthree);
		qymsthreepullrelyt.setOnRefreshListener(new qymsthreeMyListenerone());
		qymsthreelv=(ExpandableListView)view.findViewById(R.id.qymsthreelv);
		qymsthreelv.setGroupIndicator(null);
	}
	/**
	 * Reloads page 1 from outside the list's gestures; issxin is left unchanged, so when idle (0)
	 * the result rebuilds the adapter and closes the dialog, and the reset of slyenum makes the
	 * next load more ask for page 2.
	 */
	public void Sxrztz() {
		if (Utils.isNetworkAvailable(getActivity())) {
			slyenum=1;
			if(!QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
				QYSecondViewFragment.qysecondcon.qydialogim2.setMessage("加载中...");
				QYSecondViewFragment.qysecondcon.qydialogim2.show();
			}
			HomeAPI.getQYRztzlv(getActivity(),this,spf.getUserId(), 1);
		}else{
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		

		}
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 45:
			// isQyrztz is read with the result and picks the handling: 0 carries no data and only
			// warns during load more, 1 makes obj a QYRztzRslt, and 2 shows obj's text.
			if(HomeAPI.isQyrztz==0){
				if(issxin==0){
				}else if(issxin==1){
				}else if(issxin==2){
					Toast.makeText(getActivity(), "没有更多！",
							Toast.LENGTH_SHORT).show();
				}
			}else if(HomeAPI.isQyrztz==1){
				QYRztzRslt qyrztzjg =(QYRztzRslt)obj;
				if(issxin==0){
					if (jlqyrztzmList.size() > 0) {
						jlqyrztzmList.clear();
					}
					// The field now points at the response's own list, which later load-more
					// results are appended to.
					jlqyrztzmList = qyrztzjg.getMsg();
					for (int i = 0; i < jlqyrztzmList.size(); i++) {
						qyitemData.put(jlqyrztzmList.get(i).getZhiwei_id(),jlqyrztzmList.get(i).getList());
					}
					// The adapter is rebuilt because the list reference has changed.
					qymsthreeadp=new QYMsthreeAdapter(getActivity(), jlqyrztzmList, qyitemData, qymsthreelv);
					qymsthreelv.setAdapter(qymsthreeadp);
				}else if(issxin==1){
					if (jlqyrztzmList.size() > 0) {
						jlqyrztzmList.clear();
					}
					jlqyrztzmList = qyrztzjg.getMsg();
					for (int i = 0; i < jlqyrztzmList.size(); i++) {
						qyitemData.put(jlqyrztzmList.get(i).getZhiwei_id(),jlqyrztzmList.get(i).getList());
					}
					qymsthreeadp=new QYMsthreeAdapter(getActivity(), jlqyrztzmList, qyitemData, qymsthreelv);
					qymsthreelv.setAdapter(qymsthreeadp);
				}else if(issxin==2){
					// Load more keeps the existing list and adapter and only notifies it; if no
					// adapter exists yet, one is created around the appended list.
					for (int i = 0; i < qyrztzjg.getMsg().size(); i++) {
						qyitemData.put(qyrztzjg.getMsg().get(i).getZhiwei_id(),qyrztzjg.getMsg().get(i).getList());
					}
					jlqyrztzmList.addAll(qyrztzjg.getMsg());
					if(qymsthreeadp==null){
						qymsthreeadp=new QYMsthreeAdapter(getActivity(), jlqyrztzmList, qyitemData, qymsthreelv);
						qymsthreelv.setAdapter(qymsthreeadp);
					}else{
						qymsthreeadp.notifyDataSetChanged();
					}
				}
				
			}else if(HomeAPI.isQyrztz==2){
				Toast.makeText(getActivity(),obj.toString(), Toast.LENGTH_SHORT).show();
			}
			// Refresh and load-more leave the switch here, so the dialog below is closed only for
			// mode 0; their spinners are stopped 10 ms later through a Handler on the current
			// thread's looper.
			if(issxin==1){
				issxin=0;
				slyenum=1;
				new Handler(){
		 			public void handleMessage(android.os.Message msg) {
		 				qymsthreepullrelyt.refreshFinish(0);
		 			};
		 		}.sendEmptyMessageDelayed(0, 10);
				break;
			}else if(issxin==2){
				issxin=0;
				new Handler(){
		 			public void handleMessage(android.os.Message msg) {
		 				qymsthreepullrelyt.loadmoreFinish(0);
		 			};
		 		}.sendEmptyMessageDelayed(0, 10);
				break;
			}
			if(QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
				QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// Stops whichever spinner the current mode started, before the mode is cleared below.
		if(issxin==1){
			qymsthreepullrelyt.refreshFinish(0);
		}else if(issxin==2){
			// Rolls back the page that onLoadMore advanced; for example, a failed request for page
			// 3 leaves slyenum at 2, so the next pull asks for 3 again.
			slyenum--;
			qymsthreepullrelyt.loadmoreFinish(0);
		}
		issxin=0;
		if(QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
			QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
		}
		// A status of 600 gets its own toast; every other code gets the generic one.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Turns pull-down and pull-up into requests, setting issxin before the call so onSuccess knows
	 * whether to replace or append.
	 */
	private class qymsthreeMyListenerone implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin=1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYRztzlv(getActivity(),QYMsViewthree.this,spf.getUserId(),1);
			}else {
				// When offline, the mode is cleared and the spinner is stopped after 10 ms,
				// because no callback will arrive to do it.
				issxin=0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler(){
					public void handleMessage(android.os.Message msg) {
						pullToRefreshLayout.refreshFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin=2;
			// Paging restarts at 1 when no adapter exists; otherwise it advances by one, for
			// example from page 2 to page 3.
			slyenum = qymsthreeadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYRztzlv(getActivity(), QYMsViewthree.this, spf.getUserId(), slyenum);
			} else {
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				// When offline, the counter is rolled back so the next pull repeats the same page.
				slyenum--;
				new Handler() {
					public void handleMessage(android.os.Message msg) {
						pullToRefreshLayout.loadmoreFinish(0);
					};
				}.sendEmptyMessageDelayed(0, 10);
			} 
		}
	}

}
