/*
 * Shows an expandable two-level list that HomeAPI.getQYxxtzlv loads page by page, with
 * pull-to-refresh and load-more handled by PullToRefreshLayout. Each request ends in onSuccess or
 * onError. There the mode in issxin decides whether the result replaces the group list or is
 * appended to it: onCreateView leaves it at 0, onRefresh sets 1 and onLoadMore sets 2. Groups live
 * in jlqyxxtzmList and their children live in qyitemData, keyed by zhiwei_id, and QYMsoneAdapter
 * receives both. A progress dialog owned by QYSecondViewFragment is shown for the first load and
 * closed when that load ends.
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
import com.rx.qy.adapter.QYMsoneAdapter;
import com.rx.qy.bean.QYXXtzRslt;
import com.rx.qy.bean.QYXXtzRslt1;
import com.rx.qy.bean.QYXXtzRslt2;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QYMsViewone extends Fragment implements View.OnClickListener,ApiAsyncTask.ApiRequestListener {

	private ExpandableListView qymsonelv;
	private PullToRefreshLayout qymsonepullrelyt;
	private QYMsoneAdapter qymsoneadp;
	private SharePreferenceUtil spf;
	/**
	 * Holds the child lists, keyed by each group's zhiwei_id, and is passed by reference to the
	 * adapter; every successful load puts or overwrites entries here, and nothing here removes
	 * them.
	 */
	final HashMap<String, List<QYXXtzRslt2>> qyitemData = new HashMap<String, List<QYXXtzRslt2>>();
	/**
	 * issxin holds the pending request's mode (0 first load, 1 refresh, 2 load more) and goes back
	 * to 0 when the request finishes; slyenum is the last page number requested, starting at 1.
	 */
	private int issxin=0,slyenum=1;

	/**
	 * Holds the group rows; a first load or a refresh replaces this list with the server's list,
	 * and a load more appends to it.
	 */
	private List<QYXXtzRslt1> jlqyxxtzmList=new ArrayList<QYXXtzRslt1>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.qy_main_msone, container, false);   
		spf=new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		if (Utils.isNetworkAvailable(getActivity())) {
			// Uses the dialog on QYSecondViewFragment.qysecondcon, which must already be set; the
			// show step is skipped if the dialog is already open.
			if(!QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
				QYSecondViewFragment.qysecondcon.qydialogim2.setMessage("加载中...");
				QYSecondViewFragment.qysecondcon.qydialogim2.show();
			}
			// Always asks for page 1 while issxin is still 0, so onSuccess takes the branch that
			// builds the adapter.
			HomeAPI.getQYxxtzlv(getActivity(),this,spf.getUserId(), 1);
		}else {
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		return rootView;

	}
	public void initView(View view){
		qymsonepullrelyt=(PullToRefreshLayout)view.findViewById(R.id.refresh_viewqymsone);
		qymsonepullrelyt.setOnRefreshListener(new qymsoneMyListenerone());
		qymsonelv=(ExpandableListView)view.findViewById(R.id.qymsonelv);
		// A null group indicator hides the default expand arrow.
		qymsonelv.setGroupIndicator(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		

		}
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 47:
			// HomeAPI.isQyxxtz is read alongside the result and picks the handling: 0 carries no
			// data and only warns during load more, 1 makes obj a QYXXtzRslt, and 2 shows obj's
			// text.
			if(HomeAPI.isQyxxtz==0){
				if(issxin==0){
				}else if(issxin==1){
				}else if(issxin==2){
					Toast.makeText(getActivity(), "没有更多！",
							Toast.LENGTH_SHORT).show();
				}
			}else if(HomeAPI.isQyxxtz==1){
				QYXXtzRslt qyxxtzjg =(QYXXtzRslt)obj;
				if(issxin==0){//初始化
					if (jlqyxxtzmList.size() > 0) {
						jlqyxxtzmList.clear();
					}
					// Points the field at the response's own list, so a later load more appends
					// into that list, which the new adapter also sees.
					jlqyxxtzmList = qyxxtzjg.getMsg();
					for (int i = 0; i < jlqyxxtzmList.size(); i++) {
						qyitemData.put(jlqyxxtzmList.get(i).getZhiwei_id(),jlqyxxtzmList.get(i).getList());
					}
					// A new adapter is built because the list reference has changed.
					qymsoneadp=new QYMsoneAdapter(getActivity(), jlqyxxtzmList, qyitemData, qymsonelv);
					qymsonelv.setAdapter(qymsoneadp);
				}else if(issxin==1){//刷新
					if (jlqyxxtzmList.size() > 0) {
						jlqyxxtzmList.clear();
					}
					jlqyxxtzmList = qyxxtzjg.getMsg();
					for (int i = 0; i < jlqyxxtzmList.size(); i++) {
						qyitemData.put(jlqyxxtzmList.get(i).getZhiwei_id(),jlqyxxtzmList.get(i).getList());
					}
					qymsoneadp=new QYMsoneAdapter(getActivity(), jlqyxxtzmList, qyitemData, qymsonelv);
					qymsonelv.setAdapter(qymsoneadp);
				}else if(issxin==2){
					// Appends to the same list the adapter already holds, so once the adapter exists
					// notifyDataSetChanged is enough and the adapter is not rebuilt.
					for (int i = 0; i < qyxxtzjg.getMsg().size(); i++) {
						qyitemData.put(qyxxtzjg.getMsg().get(i).getZhiwei_id(),qyxxtzjg.getMsg().get(i).getList());
					}
					jlqyxxtzmList.addAll(qyxxtzjg.getMsg());
					if(qymsoneadp==null){
						qymsoneadp=new QYMsoneAdapter(getActivity(), jlqyxxtzmList, qyitemData, qymsonelv);
						qymsonelv.setAdapter(qymsoneadp);
					}else{
						qymsoneadp.notifyDataSetChanged();
					}
				}
				
			}else if(HomeAPI.isQyxxtz==2){
				Toast.makeText(getActivity(),obj.toString(), Toast.LENGTH_SHORT).show();
			}
			// Refresh and load-more leave through break here, so the shared dialog below is closed
			// only after a first load; the spinner is stopped 10 ms later through a Handler on the
			// current thread's looper.
			if(issxin==1){
				issxin=0;
				// A refresh restarts paging, so the next load more asks for page 2.
				slyenum=1;
				new Handler(){
		 			public void handleMessage(android.os.Message msg) {
		 				qymsonepullrelyt.refreshFinish(0);
		 			};
		 		}.sendEmptyMessageDelayed(0, 10);
				break;
			}else if(issxin==2){
				issxin=0;
				new Handler(){
		 			public void handleMessage(android.os.Message msg) {
		 				qymsonepullrelyt.loadmoreFinish(0);
		 			};
		 		}.sendEmptyMessageDelayed(0, 10);
				break;
			}
			if(QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
				QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
			}
			break;
		}
	}

	@Override
	public void onError(int method, int statusCode) {
		if(QYSecondViewFragment.qysecondcon.qydialogim2.isShowing()){
			QYSecondViewFragment.qysecondcon.qydialogim2.dismiss();
		}
		if(issxin==1){
			issxin=0;
			qymsonepullrelyt.refreshFinish(0);
		}else if(issxin==2){
			issxin=0;
			// Undoes the increment from onLoadMore so a retry asks for the same page; for example,
			// if page 2 fails, slyenum returns to 1 and the next pull asks for 2 again.
			slyenum--;
			qymsonepullrelyt.loadmoreFinish(0);
		}
		// A status of 600 gets its own toast; every other code gets the generic one.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Turns the layout's pull-down and pull-up gestures into requests, setting issxin first so
	 * onSuccess knows how to merge the result.
	 */
	private class qymsoneMyListenerone implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin=1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYxxtzlv(getActivity(),QYMsViewone.this,spf.getUserId(),1);
			}else {
				// When offline, the mode is cleared and the spinner is stopped after 10 ms,
				// because no callback will arrive.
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
			// With no adapter, nothing has loaded yet, so paging starts at 1; otherwise it moves
			// to the next page, for example from 1 to 2.
			slyenum = qymsoneadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQYxxtzlv(getActivity(), QYMsViewone.this, spf.getUserId(), slyenum);
			} else {
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				// When offline, the page counter is rolled back so the next attempt repeats this
				// page.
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
