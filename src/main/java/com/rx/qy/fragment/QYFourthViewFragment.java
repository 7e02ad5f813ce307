/*
 * Shows the company's posted jobs in a list with pull-to-refresh and load-more, and lets the user
 * update, pause, reopen or delete a posting. On creation it shows the shared progress dialog owned
 * by QYMainActivity and requests configuration info (method 4); that reply then requests page 1 of
 * the job list (method 36). Every server reply comes back through onSuccess or onError keyed by
 * method id. The field issxin records which kind of load is in flight, so each reply is routed to
 * refreshFinish, loadmoreFinish or dialog dismissal. Row actions arrive through the adapter
 * callback touchesxgfb, and their replies (39 to 42) reload the list through sxfblv.
 */
package com.rx.qy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.bean.ErrorMsg;
import com.rx.bean.PzxxResult;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.popview.KfdhPop;
import com.rx.qy.activity.QYFbzw;
import com.rx.qy.adapter.QYZwglAdapter;
import com.rx.qy.bean.QYfblvRslt;
import com.rx.qy.bean.QYfblvRslt1;
import com.rx.runxueapp.QYMainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业版-职位管理
 */
public class QYFourthViewFragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	/**
	 * Static handle pointing at the most recently created instance; it is assigned in
	 * onCreateView.
	 */
	public static QYFourthViewFragment qyfourfrgcon;
	private SharePreferenceUtil spf;
	private RelativeLayout zwglxfb;
	private PullToRefreshLayout qyzwglpullrelyt;
	private ListView qyzwgllv;
	private QYZwglAdapter qyzwgladp;

	/**
	 * Each list reply that reaches its completion step sets this back to 0, so the next load
	 * starts in the normal state.
	 */
	private int issxin=0;//标识刷新标识  1-首页刷新  2-加载更多  0-正常启动
	/**
	 * Raised by onLoadMore and lowered again when that load fails, so a retry asks for the same
	 * page.
	 */
	private int slyenum = 1;//当前数据分页页数
	/**
	 * Replaced by the server's list on a first load or refresh, and appended to on load-more.
	 */
	private List<QYfblvRslt1> jlfbmList = new ArrayList<>();//存储职位数据
	/**
	 * Set to 1 after a successful delete, so a later empty reply clears the rows still on screen.
	 */
	private int sxnum=0;//标识全部de刷新

	private KfdhPop xfbscpop;
	/**
	 * Holds the posting id between the delete prompt and the user's confirmation.
	 */
	private String jlscid;//存储职位id
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View vw=inflater.inflate(R.layout.qy_main_siye, container, false);
		qyfourfrgcon=this;
		spf=new SharePreferenceUtil(getActivity(),"saveUserMsg");

		initView(vw);

		//网络配置信息
		if (Utils.isNetworkAvailable(getActivity())) {
			// Checked first so the dialog is not shown a second time when it is already visible.
			if (!QYMainActivity.qydialogim.isShowing()) {
				QYMainActivity.qydialogim.setMessage("加载中...");
				QYMainActivity.qydialogim.show();
			}
			// The list is not fetched here; the method 4 reply starts that fetch, so the list only
			// loads after the config request succeeds.
			HomeAPI.getPzxx(getActivity(), this);
		}
		return vw;
	}
	public void initView(View vwiew){
		zwglxfb=(RelativeLayout)vwiew.findViewById(R.id.zwglxfb);
		zwglxfb.setOnClickListener(this);

		//刷新布局
		qyzwglpullrelyt=(PullToRefreshLayout)vwiew.findViewById(R.id.refresh_viewqyzwgl);
		qyzwglpullrelyt.setOnRefreshListener(new qyzwglMyListenerone());

		//列表适配器布局
		qyzwgllv = (ListView) vwiew.findViewById(R.id.qyzwgllv);


	}



	/**
	 * 刷新发布列表
	 */
	public void sxfblv(){
		if (Utils.isNetworkAvailable(getActivity())) {
			// Resetting to state 0 and page 1 makes the reply rebuild the adapter from scratch and
			// dismiss the dialog.
			issxin=0;
			slyenum=1;
			QYMainActivity.qydialogim.setMessage("加载中...");
			QYMainActivity.qydialogim.show();
			HomeAPI.getQyzwfblv(getActivity().getApplicationContext(),this, spf.getUserId(),1);
		} else {
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
					.show();
		}
	}
	@Override
	public void onClick(View view) {
		Intent intentfb;
		switch (view.getId()) {
			case R.id.zwglxfb:
				intentfb=new Intent(getActivity(),QYFbzw.class);
				// The posting screen is opened with istz 0 and empty user and job ids.
				intentfb.putExtra("istz",0);
				intentfb.putExtra("userid", "");
				intentfb.putExtra("zwid", "");
				startActivity(intentfb);
				break;

			default:
				break;
		}
	}
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
			case 4:
				PzxxResult pzxxrslt=(PzxxResult)obj;
				// The returned code is discarded, and the list is requested whatever its value.
				pzxxrslt.getErrcode();
				if (Utils.isNetworkAvailable(getActivity())) {
					HomeAPI.getQyzwfblv(getActivity().getApplicationContext(), this,spf.getUserId(),1);
				} else {
					Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 36:
				// The API records in HomeAPI.isQyfblv how it classified the last list reply: 0
				// means no data, 1 means a result object, 2 means a message.
				if (HomeAPI.isQyfblv==0) {
					//暂无数据
					if (issxin==1) {
						issxin=0;
						slyenum=1;
						// A Handler created on the main thread runs refreshFinish about 10 ms
						// later on that thread, which ends the pull gesture.
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.refreshFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
						Toast.makeText(getActivity(), "暂无信息！",Toast.LENGTH_SHORT).show();
					}else if (issxin==2) {
						issxin=0;
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.loadmoreFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
						Toast.makeText(getActivity(), "暂无更多信息！",Toast.LENGTH_SHORT).show();
					}else{
						// After a delete, an empty reply means the last posting is gone, so the
						// stale rows are cleared and the adapter is told.
						if (sxnum==1) {
							if (jlfbmList.size() > 0) {
								jlfbmList.clear();
							}
							qyzwgladp.notifyDataSetChanged();
						}
						if (QYMainActivity.qydialogim.isShowing()) {
							QYMainActivity.qydialogim.dismiss();
						}
					}
				}else if (HomeAPI.isQyfblv==1) {
					QYfblvRslt qyfblvjg=(QYfblvRslt)obj;
					if(issxin==0){
						if (jlfbmList.size() > 0) {
							jlfbmList.clear();
						}
						// The field now refers to the server's list object, and a new adapter is
						// built on it. The field and the adapter therefore share one list, which
						// lets load-more's addAll plus notifyDataSetChanged update the screen.
						jlfbmList=qyfblvjg.getMsg();
						qyzwgladp=new QYZwglAdapter(getActivity(),jlfbmList);
						qyzwgladp.setTouchesXgfb(touchesxgfb);
						qyzwgllv.setAdapter(qyzwgladp);
					}else if(issxin==1){
						if (jlfbmList.size() > 0) {
							jlfbmList.clear();
						}
						jlfbmList=qyfblvjg.getMsg();
						qyzwgladp=new QYZwglAdapter(getActivity(),jlfbmList);
						qyzwgladp.setTouchesXgfb(touchesxgfb);
						qyzwgllv.setAdapter(qyzwgladp);
					}else if(issxin==2){
						// Appends the new page, for example page 3's rows after pages 1 and 2. If
						// no adapter exists yet, one is created here.
						jlfbmList.addAll(qyfblvjg.getMsg());
						if(qyzwgladp==null){
							qyzwgladp=new QYZwglAdapter(getActivity(),jlfbmList);
							qyzwgladp.setTouchesXgfb(touchesxgfb);
							qyzwgllv.setAdapter(qyzwgladp);
						}else{
							qyzwgladp.notifyDataSetChanged();
						}
					}
					// After the data step, each load type is finished in its own way: a refresh
					// stops the header, load-more stops the footer, and a normal load hides the
					// dialog.
					if(issxin==1){
						issxin=0;
						slyenum=1;
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.refreshFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
					}else if(issxin==2){
						issxin=0;
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.loadmoreFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
					}else{
						if (QYMainActivity.qydialogim.isShowing()) {
							QYMainActivity.qydialogim.dismiss();
						}
					}
				}else if (HomeAPI.isQyfblv==2) {
					// In this case obj is shown directly as the server's message text.
					Toast.makeText(getActivity(), obj.toString(),Toast.LENGTH_SHORT).show();
					if (issxin==1) {
						issxin=0;
						slyenum=1;
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.refreshFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
					}else if (issxin==2) {
						issxin=0;
						new Handler(){
							@Override
							public void handleMessage(Message msg) {
								qyzwglpullrelyt.loadmoreFinish(0);
							};
						}.sendEmptyMessageDelayed(0, 10);
					}else{
						if (QYMainActivity.qydialogim.isShowing()) {
							QYMainActivity.qydialogim.dismiss();
						}
					}
				}

				break;
			case 39:
				ErrorMsg gxjg=(ErrorMsg)obj;
				if (gxjg.getErrcode()==0) {
					Toast.makeText(getActivity(),"更新成功！", Toast.LENGTH_SHORT).show();
					// On success the list is reloaded from page 1 so it shows the new state.
					sxfblv();
				}else {
					Toast.makeText(getActivity(), gxjg.getMsg(),Toast.LENGTH_SHORT).show();
				}
				if (QYMainActivity.qydialogim.isShowing()) {
					QYMainActivity.qydialogim.dismiss();
				}
				break;
			case 40:
				ErrorMsg ztjg=(ErrorMsg)obj;
				if (ztjg.getErrcode()==0) {
					Toast.makeText(getActivity(),"职位已暂停！", Toast.LENGTH_SHORT).show();
					sxfblv();
				}else {
					Toast.makeText(getActivity(),ztjg.getMsg(),Toast.LENGTH_SHORT).show();
				}
				if (QYMainActivity.qydialogim.isShowing()) {
					QYMainActivity.qydialogim.dismiss();
				}
				break;
			case 41:
				ErrorMsg qxztjg=(ErrorMsg)obj;
				if (qxztjg.getErrcode()==0) {
					Toast.makeText(getActivity(),"职位已开启！", Toast.LENGTH_SHORT).show();
					sxfblv();
				}else {
					Toast.makeText(getActivity(),qxztjg.getMsg(),Toast.LENGTH_SHORT).show();
				}
				if (QYMainActivity.qydialogim.isShowing()) {
					QYMainActivity.qydialogim.dismiss();
				}
				break;
			case 42:
				ErrorMsg scjg=(ErrorMsg)obj;
				if (scjg.getErrcode()==0) {
					Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
					// Marks that a delete happened, so an empty reply to the reload clears the
					// list.
					sxnum=1;
					sxfblv();
				}else {
					Toast.makeText(getActivity(), scjg.getMsg(),Toast.LENGTH_SHORT).show();
				}
				if (QYMainActivity.qydialogim.isShowing()) {
					QYMainActivity.qydialogim.dismiss();
				}
				break;

			default:
				break;
		}

	}
	@Override
	public void onError(int method, int statusCode) {
		if (QYMainActivity.qydialogim.isShowing()) {
			QYMainActivity.qydialogim.dismiss();
		}
		// Only list requests (36) touch the refresh layout. Other methods just lose the dialog and
		// get a toast.
		if (method==36 && issxin==1) {
			issxin=0;
			new Handler(){
				@Override
				public void handleMessage(Message msg) {
					qyzwglpullrelyt.refreshFinish(0);
				};
			}.sendEmptyMessageDelayed(0, 10);
		}else if (method==36 && issxin==2) {
			issxin=0;
			// Undoes the page increment from onLoadMore. For example, a failed load of page 3 puts
			// slyenum back to 2.
			slyenum--;
			new Handler(){
				@Override
				public void handleMessage(Message msg) {
					qyzwglpullrelyt.loadmoreFinish(0);
				};
			}.sendEmptyMessageDelayed(0, 10);
		}
		// A status code of 600 is reported as a timeout, and every other status code as a general
		// request failure.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 刷新监听器
	 */
	private class qyzwglMyListenerone implements PullToRefreshLayout.OnRefreshListener {
		//刷新回调函数
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// The state is set before the network check, then cleared again below if there is no
			// connection.
			issxin=1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQyzwfblv(getActivity().getApplicationContext(),QYFourthViewFragment.this,spf.getUserId(),1);
			} else {
				issxin=0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout
								.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
		//加载回调函数
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin=2;
			// With no adapter yet, nothing has loaded, so the request starts at page 1. Otherwise
			// it asks for the next page, for example 2 becomes 3.
			slyenum = qyzwgladp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getQyzwfblv(getActivity().getApplicationContext(),QYFourthViewFragment.this,spf.getUserId(),slyenum);
			} else {
				issxin=0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				// No request was sent, so the page counter goes back to the last page that
				// actually loaded.
				slyenum--;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}

	/**
	 * 职位管理相关操作
	 */
	private QYZwglAdapter.TouchesXgfb touchesxgfb=new QYZwglAdapter.TouchesXgfb() {
		@Override
		public void sendfbnum(int typenum, int i, String fbid) {
			// The adapter passes a typenum: 1 update, 2 pause, 3 delete, 4 reopen. fbid identifies
			// the posting, and its reply comes back as method 39, 40, 42 or 41.
			switch (typenum) {
				case 1://更新
					if (Utils.isNetworkAvailable(getActivity())) {
						QYMainActivity.qydialogim.setMessage("更新中...");
						QYMainActivity.qydialogim.show();
						HomeAPI.getQyzwgx(getActivity().getApplicationContext(), QYFourthViewFragment.this, fbid);
					} else {
						Toast.makeText(getActivity(), "请检查网络！",Toast.LENGTH_SHORT).show();
					}
					break;
				case 2://暂停
					if (Utils.isNetworkAvailable(getActivity())) {
						QYMainActivity.qydialogim.setMessage("暂停中...");
						QYMainActivity.qydialogim.show();
						HomeAPI.getQyzwzt(getActivity().getApplicationContext(), QYFourthViewFragment.this, fbid);
					} else {
						Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 3://删除
					// Delete waits for confirmation, so the id is kept in a field for
					// xfbscpop_itemsOnClick to read.
					jlscid = fbid;
					xfbscpop = new KfdhPop(getActivity(), 2, "确定要删除吗？","确定", "取消", xfbscpop_itemsOnClick);
					// The popup is centred over the activity view with id qy_siyeall.
					xfbscpop.showAtLocation((View) getActivity().findViewById(R.id.qy_siyeall), Gravity.CENTER, 0, 0);
					break;
				case 4://开启
					if (Utils.isNetworkAvailable(getActivity())) {
						QYMainActivity.qydialogim.setMessage("开启中...");
						QYMainActivity.qydialogim.show();
						HomeAPI.getQyzwqxzt(getActivity().getApplicationContext(), QYFourthViewFragment.this, fbid);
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
	 * 删除职位
	 */
	private View.OnClickListener xfbscpop_itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
				// The left button confirms. The popup is closed before the network check, so it
				// goes away even when offline.
				case R.id.leftstrtxt:// 确定
					xfbscpop.dismiss();
					if (Utils.isNetworkAvailable(getActivity())) {
						QYMainActivity.qydialogim.setMessage("删除中...");
						QYMainActivity.qydialogim.show();
						HomeAPI.getQyzwsc(getActivity().getApplicationContext(), QYFourthViewFragment.this, jlscid);
					} else {
						Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
								.show();
					}
					break;
				// The right button only closes the popup; jlscid is kept until the next delete
				// prompt overwrites it.
				case R.id.rightstrtxt:// 取消
					xfbscpop.dismiss();
					break;
				default:
					break;
			}

		}
	};

}
