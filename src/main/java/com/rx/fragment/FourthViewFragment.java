/*
 * Shows the current user's list as a pull-to-refresh expandable list, built only when
 * MainActivity.isdl is 1 and fetched page by page through HomeAPI.getSqwqlv. Results come back to
 * onSuccess and onError keyed by method code: 31 for the list and 33 for the cancel request sent
 * from the adapter's Touchcxwq callback. The fields issxin (0 plain load, 1 pull-to-refresh, 2
 * load-more) and slyenum (page number) are shared by the request starters and these callbacks.
 * They decide whether a page replaces or appends rows, and whether the shared MainActivity dialog
 * or the refresh layout is closed. onCreateView also stores this instance in the static
 * fourfrgcon.
 */
package com.rx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lv.refreshview.PullToRefreshLayout;
import com.rx.activity.WqxxAct;
import com.rx.adapter.WqglAdapter;
import com.rx.bean.ErrorMsg;
import com.rx.bean.WqlvRslt;
import com.rx.bean.WqlvRslt1;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.MainActivity;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;
import com.sdwheel.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FourthViewFragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private TextView addwqText;
	// 用户信息
	private SharePreferenceUtil spf;
	/**
	 * Request mode read by onSuccess and onError: 0 for the first load or sxWqxx, 1 for
	 * pull-to-refresh, 2 for load-more; a finished list request sets it back to 0.
	 */
	private int issxin = 0;
	/**
	 * Last page number requested: load-more increments it before sending, a failed or offline
	 * load-more steps it back, and a replace or refresh resets it to 1.
	 */
	private int slyenum = 1;
	private PullToRefreshLayout wqpullrelyt;
	/**
	 * Static handle to this fragment, assigned each time onCreateView runs.
	 */
	public static FourthViewFragment fourfrgcon;
	private ExpandableListView wqgllv;
	private WqglAdapter wqgladp;
	private TextView zwwq;
	/**
	 * Passed unchanged to every WqglAdapter built here; this class never fills it.
	 */
	final HashMap<String, List<String>> itemData = new HashMap<String, List<String>>();
	private TimePickerView wqpvTime;
	/**
	 * Rows backing the adapter: a replace swaps in the response's list, while a load-more appends
	 * to whichever list is current.
	 */
	private List<WqlvRslt1> jlwqmList = new ArrayList<WqlvRslt1>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.main_siye, container, false);
		fourfrgcon = this;
		// spf, wqpvTime and the views are set up only in this branch; otherwise the layout is
		// returned with those fields still null.
		if (MainActivity.isdl == 1) {
			spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
			// Year-month-day picker with the 1990 and 2100 bounds, set to today and non-cyclic,
			// shared with every adapter built below.
			wqpvTime = new TimePickerView(getActivity(),
					TimePickerView.Type.YEAR_MONTH_DAY, 0, 1990, 2100);
			wqpvTime.setTime(new Date());
			wqpvTime.setCyclic(false);
			wqpvTime.setCancelable(true);
			initView(rootView);

			if (Utils.isNetworkAvailable(getActivity())) {
				// 如果dialog还没显示
				if (!MainActivity.dialogim.isShowing()) {
					MainActivity.dialogim.setMessage("加载中...");
					MainActivity.dialogim.show();
				}
				// First page with issxin still 0, so onSuccess replaces the list and dismisses the
				// shared dialog.
				HomeAPI.getSqwqlv(getActivity().getApplicationContext(), this, 1, spf.getUserId());
			}
		}
		return rootView;
	}

	public void initView(View view) {
		addwqText = (TextView) view.findViewById(R.id.addwqText);
		addwqText.setOnClickListener(this);

		zwwq = (TextView) view.findViewById(R.id.zwwq);
		// The empty-state text starts visible, with the list and refresh layout hidden until a
		// non-empty page arrives.
		zwwq.setVisibility(View.VISIBLE);

		wqpullrelyt = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_viewwq);
		wqpullrelyt.setOnRefreshListener(new MyListenerwq());
		wqpullrelyt.setVisibility(View.GONE);
		wqgllv = (ExpandableListView) view.findViewById(R.id.wqgllv);
		wqgllv.setVisibility(View.GONE);
		// 去掉默认箭头显示
		wqgllv.setGroupIndicator(null);

	}

	/**
	 * 刷新
	 */
	public void sxWqxx() {
		// Reloads page 1 in plain mode, so the result replaces the list like the first load;
		// unlike onCreateView it shows the dialog without checking, and it toasts when offline.
		if (Utils.isNetworkAvailable(getActivity())) {
			issxin = 0;
			MainActivity.dialogim.setMessage("加载中...");
			MainActivity.dialogim.show();
			HomeAPI.getSqwqlv(getActivity().getApplicationContext(), this, 1, spf.getUserId());
		} else {
			Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the add text is wired; it opens WqxxAct.
		switch (v.getId()) {
		case R.id.addwqText:
			Intent tjwq = new Intent(getActivity(), WqxxAct.class);
			startActivity(tjwq);
			break;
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
		case 31:
			// HomeAPI.isWqgl tells what obj holds: 0 no rows, 1 a WqlvRslt page, 2 a message shown
			// through toString.
			if (HomeAPI.isWqgl == 0) {
				// With no rows only a load-more gets feedback; a first load or a refresh leaves
				// the current list as it is.
				if (issxin == 0) {
					
				} else if (issxin == 1) {
					
				} else if (issxin == 2) {
					Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT).show();
				}
			} else if (HomeAPI.isWqgl == 1) {
				WqlvRslt wqlvjg = (WqlvRslt) obj;
				if (issxin == 0) {
					// A replace restarts paging, so the next load-more asks for page 2.
					slyenum = 1;
					if (wqlvjg.getMsg().size() > 0) {
						zwwq.setVisibility(View.GONE);
						wqpullrelyt.setVisibility(View.VISIBLE);
						wqgllv.setVisibility(View.VISIBLE);
						if (jlwqmList.size() > 0) {
							jlwqmList.clear();
						}
						// The response's list becomes the backing list and a new adapter over it
						// is installed.
						jlwqmList = wqlvjg.getMsg();
						// 设置适配器
						wqgladp = new WqglAdapter(getActivity(), jlwqmList,
								itemData, wqpvTime, wqgllv);
						wqgladp.setTouchcxwq(touchcxwq);
						wqgllv.setAdapter(wqgladp);
					} else {
						zwwq.setVisibility(View.VISIBLE);
						wqpullrelyt.setVisibility(View.GONE);
						wqgllv.setVisibility(View.GONE);
					}

				} else if (issxin == 1) {
					if (wqlvjg.getMsg().size() > 0) {
						zwwq.setVisibility(View.GONE);
						wqpullrelyt.setVisibility(View.VISIBLE);
						wqgllv.setVisibility(View.VISIBLE);
						if (jlwqmList.size() > 0) {
							jlwqmList.clear();
						}
						jlwqmList = wqlvjg.getMsg();
						// 设置适配器
						wqgladp = new WqglAdapter(getActivity(), jlwqmList,
								itemData, wqpvTime, wqgllv);
						wqgladp.setTouchcxwq(touchcxwq);
						wqgllv.setAdapter(wqgladp);
					} else {
						zwwq.setVisibility(View.VISIBLE);
						wqpullrelyt.setVisibility(View.GONE);
						wqgllv.setVisibility(View.GONE);
					}
				} else if (issxin == 2) {
					// Load-more appends to the current list and reuses the adapter, or builds it
					// when no earlier replace has.
					jlwqmList.addAll(wqlvjg.getMsg());
					if (wqgladp == null) {
						wqgladp = new WqglAdapter(getActivity(), jlwqmList,
								itemData, wqpvTime, wqgllv);
						wqgladp.setTouchcxwq(touchcxwq);
						wqgllv.setAdapter(wqgladp);
					} else {
						wqgladp.notifyDataSetChanged();
					}
				}
			} else if (HomeAPI.isWqgl == 2) {
				Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			// Closes whatever started the request: refresh and load-more finish their layout after
			// a 10 ms post, a plain load dismisses the dialog.
			if (issxin == 1) {
				issxin = 0;
				slyenum = 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件刷新完毕了哦！
						wqpullrelyt.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else if (issxin == 2) {
				issxin = 0;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件加载完毕了哦！
						wqpullrelyt
								.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else {
				if (MainActivity.dialogim.isShowing()) {
					MainActivity.dialogim.dismiss();
				}
			}
			break;
		// Cancel result: errcode 0 toasts the message and reloads page 1 in the current mode
		// without showing the dialog; any other code only toasts.
		case 33:
			if (MainActivity.dialogim.isShowing()) {
				MainActivity.dialogim.dismiss();
			}
			ErrorMsg cxjg = (ErrorMsg) obj;
			if (cxjg.getErrcode() == 0) {
				Toast.makeText(getActivity(), cxjg.getMsg(), Toast.LENGTH_SHORT)
						.show();
				// 刷新
				if (Utils.isNetworkAvailable(getActivity())) {
					HomeAPI.getSqwqlv(getActivity()
							.getApplicationContext(), this, 1, spf.getUserId());
				} else {
					Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(getActivity(), cxjg.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
		default:
			break;
		}
	}

	/**
	 * 失败
	 */
	@Override
	public void onError(int method, int statusCode) {
		// Any failure closes the dialog; for the list request it also ends a running gesture and
		// undoes a load-more's increment, e.g. a failed request for page 3 leaves slyenum at 2.
		if (MainActivity.dialogim.isShowing()) {
			MainActivity.dialogim.dismiss();
		}
		if (method == 31) {
			if (issxin == 1) {
				issxin = 0;
				wqpullrelyt.refreshFinish(0);
			} else if (issxin == 2) {
				issxin = 0;
				slyenum -= 1;
				wqpullrelyt.loadmoreFinish(0);
			}
		}
		// Status 600 is shown as a timeout; other codes get no toast here.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Gesture callbacks; each sets issxin before calling HomeAPI so onSuccess knows how to merge
	 * the page.
	 */
	private class MyListenerwq implements
			PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getSqwqlv(getActivity().getApplicationContext(), FourthViewFragment.this, 1, spf.getUserId());
			} else {
				// Offline: the mode is reset and the refresh is still finished after a 10 ms post.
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
			// With no adapter yet the request is page 1, otherwise one past the last, e.g. slyenum
			// 2 asks for page 3.
			slyenum = wqgladp == null ? 1 : slyenum + 1;
			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getSqwqlv(getActivity().getApplicationContext(),
						FourthViewFragment.this, slyenum, spf.getUserId());
			} else {
				issxin = 0;
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
				// No request went out, so the increment is rolled back.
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

	/**
	 * Given to each adapter; sendCxwq ignores pos and sends id parsed as an int to
	 * HomeAPI.getCxwq, whose result arrives as method 33; a non-numeric id makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	WqglAdapter.Touchcxwq touchcxwq = new WqglAdapter.Touchcxwq() {
		@Override
		public void sendCxwq(int pos, String id) {
			if (Utils.isNetworkAvailable(getActivity())) {
				MainActivity.dialogim.setMessage("撤销中...");
				MainActivity.dialogim.show();
				HomeAPI.getCxwq(getActivity().getApplicationContext(),
						FourthViewFragment.this, Integer.parseInt(id));
			} else {
				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
			}
		}
	};
}
