/*
 * Loads a paged list for the stored user id through HomeAPI.getRztzlv into a pull-to-refresh
 * ListView backed by MsoneAdapter. Results return to onSuccess as method 26, where HomeAPI.isRztz
 * tells apart no rows, a RztzRslt page and a message. The fields issxin (0 plain, 1 refresh, 2
 * load-more) and slyenum (page) decide whether rows replace or append, and which indicator closes.
 * The loading dialog belongs to SecondViewFragment.secondcon, so that static instance must be set
 * before this view is created.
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
import com.rx.adapter.MsoneAdapter;
import com.rx.bean.RztzRslt;
import com.rx.bean.RztzRslt1;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证通知
 */
public class MsViewone extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	// 用户信息
	private SharePreferenceUtil spf;

	private ListView msonelv;
	private MsoneAdapter msoneadp;
	private PullToRefreshLayout msonepullrelyt;
	/**
	 * Rows held by the adapter: replaced on a plain load or refresh, appended on load-more.
	 */
	private List<RztzRslt1> jlrztzmList = new ArrayList<RztzRslt1>();
	// 刷新标记
	private int issxin = 0;
	// 加载上次页数
	private int slyenum = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_msone, container, false);
		spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
		initView(rootView);
		if (Utils.isNetworkAvailable(getActivity())) {
			// 如果dialog还没显示
			if (!SecondViewFragment.secondcon.dialogs2.isShowing()) {
				SecondViewFragment.secondcon.dialogs2.setMessage("加载中...");
				SecondViewFragment.secondcon.dialogs2.show();
			}
			// Page 1 in plain mode, with the user id before the page number; the result replaces
			// the list and closes the dialog.
			HomeAPI.getRztzlv(getActivity(), this, spf.getUserId(), 1);
		} else {
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
		return rootView;
	}

	public void initView(View view) {
		msonepullrelyt = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_viewmsone);
		msonepullrelyt.setOnRefreshListener(new MyListenerone());
		msonelv = (ListView) view.findViewById(R.id.msonelv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 成功
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 26:
			// With no rows only a load-more is told there is nothing more; the current rows stay.
			if (HomeAPI.isRztz == 0) {
				if (issxin == 0) {
					
				} else if (issxin == 1) {
					
				} else if (issxin == 2) {
					Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT).show();
				}
			} else if (HomeAPI.isRztz == 1) {
				RztzRslt rztzjg = (RztzRslt) obj;
				// A plain load and a refresh both swap in the response's rows and a new adapter;
				// an empty page leaves an adapter with no rows.
				if (issxin == 0) {
					if (jlrztzmList.size() > 0) {
						jlrztzmList.clear();
					}
					jlrztzmList = rztzjg.getMsg();
					msoneadp = new MsoneAdapter(getActivity(), jlrztzmList);
					msonelv.setAdapter(msoneadp);
				} else if (issxin == 1) {
					if (jlrztzmList.size() > 0) {
						jlrztzmList.clear();
					}
					jlrztzmList = rztzjg.getMsg();
					msoneadp = new MsoneAdapter(getActivity(), jlrztzmList);
					msonelv.setAdapter(msoneadp);
				} else if (issxin == 2) {
					// Load-more appends to the list the adapter already holds, and builds the
					// adapter when no earlier load has done so.
					jlrztzmList.addAll(rztzjg.getMsg());
					if (msoneadp == null) {
						msoneadp = new MsoneAdapter(getActivity(), jlrztzmList);
						msonelv.setAdapter(msoneadp);
					} else {
						msoneadp.notifyDataSetChanged();
					}
				}
			} else if (HomeAPI.isRztz == 2) {
				Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			// Ends the gesture that sent the request after a 10 ms post, and a refresh also resets
			// paging to 1; only a plain load dismisses the dialog.
			if (issxin == 1) {
				issxin = 0;
				slyenum = 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件刷新完毕了哦！
						msonepullrelyt
								.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else if (issxin == 2) {
				issxin = 0;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件加载完毕了哦！
						msonepullrelyt
								.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else {
				if (SecondViewFragment.secondcon.dialogs2.isShowing()) {
					SecondViewFragment.secondcon.dialogs2.dismiss();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 失败
	 */
	@Override
	public void onError(int method, int statusCode) {
		// Failures are handled without checking method: the dialog closes, a running gesture ends,
		// a load-more rolls its page back by one, and a toast names a timeout (600) or a general
		// error.
		if (SecondViewFragment.secondcon.dialogs2.isShowing()) {
			SecondViewFragment.secondcon.dialogs2.dismiss();
		}
		if (issxin == 1) {
			issxin = 0;
			msonepullrelyt.refreshFinish(0);
		} else if (issxin == 2) {
			issxin = 0;
			slyenum -= 1;
			msonepullrelyt.loadmoreFinish(0);
		}
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

	private class MyListenerone implements
			PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// The mode is set before sending so that the result is merged as a refresh.
			issxin = 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getRztzlv(getActivity(), MsViewone.this, spf.getUserId(), 1);
			} else {
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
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
			// A first load-more without an adapter asks for page 1, otherwise the next page, e.g.
			// after pages 1 and 2 it asks for 3.
			slyenum = msoneadp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getRztzlv(getActivity(), MsViewone.this,
						spf.getUserId(), slyenum);
			} else {
				// Offline: the mode is reset and the load-more is still finished after a 10 ms
				// post.
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				// No request was sent, so the page counter is restored.
				slyenum -= 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件加载完毕了哦！
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}
}
