/*
 * Shows a pull-to-refresh list for the saved user, fetched one page at a time through
 * HomeAPI.getJljltd with this fragment as the callback listener. Creating the view requests page 1
 * behind the loading dialog shared with SecondViewFragment.secondcon. A pull-down refresh requests
 * page 1 again, and load-more requests the next page. The issxin field records which of these
 * requests is in flight, and slyenum holds the last page asked for. onSuccess and onError read
 * both fields to choose between replacing and appending rows and to decide which spinner or dialog
 * to close, then set issxin back to 0.
 */
package com.rx.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.adapter.MsthreeAdapter;
import com.rx.bean.JltdjlRslt;
import com.rx.bean.JltdjlRslt1;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MsViewthree extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener{

	/**
	 * Set to the current instance each time the view is created, so code holding the class can
	 * reach the live fragment.
	 */
	public static MsViewthree msthreecon;

	/**
	 * Preferences store named saveUserMsg; supplies the user id sent with every request.
	 */
	private SharePreferenceUtil spf;

	private ListView msthreelv;

	private PullToRefreshLayout msthreepullrelyt;
	
	/**
	 * Rows backing the list: replaced on initial load and refresh, appended to on load more.
	 */
	private List<JltdjlRslt1> jljlmList = new ArrayList<JltdjlRslt1>();
	
	private MsthreeAdapter msthreeadp;

	/**
	 * Mode of the request in flight: 0 for initial load, 1 for pull refresh, 2 for load more.
	 */
	private int issxin = 0;
	/**
	 * Page of the latest request; starts at 1 and is rolled back when a load more fails or cannot
	 * be sent.
	 */
	private int slyenum = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_msthree, container,
				false);
		msthreecon = this;
		spf = new SharePreferenceUtil(getActivity(),
				"saveUserMsg");

		initView(rootView);

		if(Utils.isNetworkAvailable(getActivity())){
			// The progress dialog belongs to SecondViewFragment and is shared, so it is opened
			// only if not already showing; onSuccess closes it only when issxin is 0.
			if (!SecondViewFragment.secondcon.dialogs2.isShowing()) {
				SecondViewFragment.secondcon.dialogs2.setMessage("加载中...");
				SecondViewFragment.secondcon.dialogs2.show();
			}
			
			HomeAPI.getJljltd(getActivity(), MsViewthree.this,
					spf.getUserId(), 1);
		}
		
		return rootView;
	}

	public void initView(View view) {

		msthreepullrelyt = (PullToRefreshLayout) view.findViewById(R.id.refresh_viewmsthree);
		// 下拉刷新监听
		msthreepullrelyt.setOnRefreshListener(new MyListenerthree());
		
		msthreelv = (ListView) view.findViewById(R.id.msthreelv);
		
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}


	@Override
	public void onSuccess(int method, Object obj) {
		// Only request code 25 is handled. HomeAPI.isTdjl is set outside this class and selects
		// the branch.
		switch (method) {
		case 25:
			if (HomeAPI.isTdjl == 0) {
				// The test reduces to issxin == 2, so the empty notice appears only for a load
				// more.
				if(issxin != 0 && issxin != 1 && issxin == 2){
					Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT).show();
				}
				
			} else if (HomeAPI.isTdjl == 1) {

				JltdjlRslt tdjljg = (JltdjlRslt) obj;
				
				// Initial load and refresh both drop the current rows and bind a new adapter to
				// the returned list.
				if(issxin == 0){
					if(jljlmList.size() > 0){
						jljlmList.clear();
					}
					
					jljlmList = tdjljg.getMsg();
					
					msthreeadp = new MsthreeAdapter(getActivity(), jljlmList);
					msthreelv.setAdapter(msthreeadp);
					
				}else if(issxin == 1){
					
					if(jljlmList.size() > 0){
						jljlmList.clear();
					}
					
					jljlmList = tdjljg.getMsg();
					
					msthreeadp = new MsthreeAdapter(getActivity(), jljlmList);
					msthreelv.setAdapter(msthreeadp);
					
				}else if(issxin == 2){
					
					// Appending into the list the adapter already holds means a change notice is
					// enough to show the new rows.
					jljlmList.addAll(tdjljg.getMsg());
					
					if (msthreeadp == null) {
						msthreeadp = new MsthreeAdapter(getActivity(), jljlmList);
						msthreelv.setAdapter(msthreeadp);
					} else {
						msthreeadp.notifyDataSetChanged();
					}
					
				}
				
				
			} else if (HomeAPI.isTdjl == 2) {

				// For outcome 2 the result object's text is shown directly.
				Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			
			// A refresh also resets the page to 1. A load more keeps slyenum, which already names
			// the page just loaded. The finish calls are posted through a Handler 10 ms later.
			if(issxin == 1){
				issxin = 0;
				slyenum = 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						msthreepullrelyt.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}else if(issxin == 2){
				issxin = 0;
				
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						msthreepullrelyt.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}else{
				// Only the initial load opened the shared dialog, so only that mode closes it.
				if (SecondViewFragment.secondcon.dialogs2.isShowing()) {
					SecondViewFragment.secondcon.dialogs2.dismiss();
				}
			}
			
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		if (issxin == 1) {
			issxin = 0;
			msthreepullrelyt.refreshFinish(0);
		} else if (issxin == 2) {
			issxin = 0;
			// Undoes the page increment so a retry asks for the same page; for example, 3 falls
			// back to 2.
			slyenum -= 1;
			msthreepullrelyt.loadmoreFinish(0);
		}
		if (SecondViewFragment.secondcon.dialogs2.isShowing()) {
			SecondViewFragment.secondcon.dialogs2.dismiss();
		}

		// Status 600 gets the timeout message; any other status gets the general error message.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}

	}
	
	private class MyListenerthree implements PullToRefreshLayout.OnRefreshListener{

		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 1;
			
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getJljltd(getActivity(), MsViewthree.this,
						spf.getUserId(), 1);
			}else{
				// Offline, no callback will arrive, so the mode is cleared and the gesture is
				// finished here.
				issxin = 0;
				
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}

			
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 2;
			
			// With no adapter yet, nothing has loaded, so page 1 is requested; otherwise the next
			// page, for example 1 becomes 2 after the first load.
			slyenum = msthreeadp == null ? 1 : slyenum + 1;
			
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getJljltd(getActivity(), MsViewthree.this,
						spf.getUserId(), slyenum);
			}else{
				issxin = 0;
				
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				
				// No request was sent, so the counter returns to the page that is actually loaded.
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

}
