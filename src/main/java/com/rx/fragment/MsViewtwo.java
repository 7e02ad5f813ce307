/*
 * Shows the user's records in a pull-to-refresh list, loaded page by page through HomeAPI.getZwyq
 * with this fragment receiving the callbacks. It follows the same flow as the sibling list
 * fragments. The first page is requested when the view is created, behind SecondViewFragment's
 * shared loading dialog. A pull refresh asks for page 1 again, and load more asks for the next
 * page. issxin marks which request is pending, and slyenum is the page counter. The callbacks use
 * them to replace or extend the rows and to close the matching spinner or dialog.
 */
package com.rx.fragment;

import android.annotation.SuppressLint;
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
import com.rx.adapter.MstwoAdapter;
import com.rx.bean.ZwyqjlRslt;
import com.rx.bean.ZwyqjlRslt1;
import com.rx.net.ApiAsyncTask;
import com.rx.net.HomeAPI;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;
import com.rx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MsViewtwo extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private ListView mstwolv;

	private PullToRefreshLayout mstwopullrelyt;

	/**
	 * Null until the first successful result of type 2; load more uses this to decide whether any
	 * page has loaded yet.
	 */
	private MstwoAdapter mstwoadp;

	private SharePreferenceUtil spf;

	/**
	 * Rows shown by the list; the reference is swapped on initial load and refresh, and grown in
	 * place on load more.
	 */
	private List<ZwyqjlRslt1> jlzwyqmList = new ArrayList<ZwyqjlRslt1>();

	/**
	 * 0 means initial load, 1 pull refresh, 2 load more; every callback path puts it back to 0.
	 */
	private int issxin = 0;
	/**
	 * Page number of the most recent request; decremented when a load more fails.
	 */
	private int slyenum = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_mstwo, container, false);
		spf = new SharePreferenceUtil(getActivity(),
				"saveUserMsg");

		initView(rootView);

		if (Utils.isNetworkAvailable(getActivity())) {
			// The dialog is shared with other fragments, so it is shown only when not already
			// open.
			if (!SecondViewFragment.secondcon.dialogs2.isShowing()) {
				SecondViewFragment.secondcon.dialogs2.setMessage("加载中...");
				SecondViewFragment.secondcon.dialogs2.show();
			}

			HomeAPI.getZwyq(getActivity(), MsViewtwo.this, spf.getUserId(), 1);
		}

		return rootView;
	}

	public void initView(View view) {

		mstwopullrelyt = (PullToRefreshLayout) view
				.findViewById(R.id.refresh_viewmstwo);
		// 下拉刷新监听
		mstwopullrelyt.setOnRefreshListener(new MyListenertwo());

		mstwolv = (ListView) view.findViewById(R.id.mstwolv);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 27:
			// Only request code 27 is handled; HomeAPI.isZwyq, set outside this class, picks the
			// outcome branch.
			if (HomeAPI.isZwyq == 0) {
				// Equivalent to issxin == 2: the empty notice is shown only when a further page
				// returns nothing.
				if (issxin != 0 && issxin != 1 && issxin == 2) {
					Toast.makeText(getActivity(), "暂无更多！", Toast.LENGTH_SHORT)
							.show();
				}

			} else if (HomeAPI.isZwyq == 1) {

				// Only result type 2 is cast and bound; type 1 leaves the current rows as they
				// are.
				if (HomeAPI.isZwyqType == 1) {

				} else if (HomeAPI.isZwyqType == 2) {
					ZwyqjlRslt zwyqjljg = (ZwyqjlRslt) obj;

					// Initial load and refresh both replace the rows with the returned list under
					// a new adapter.
					if (issxin == 0) {
						if (jlzwyqmList.size() > 0) {
							jlzwyqmList.clear();
						}

						jlzwyqmList = zwyqjljg.getMsg();

						mstwoadp = new MstwoAdapter(getActivity(), jlzwyqmList);
						mstwolv.setAdapter(mstwoadp);

					} else if (issxin == 1) {

						if (jlzwyqmList.size() > 0) {
							jlzwyqmList.clear();
						}

						jlzwyqmList = zwyqjljg.getMsg();

						mstwoadp = new MstwoAdapter(getActivity(), jlzwyqmList);
						mstwolv.setAdapter(mstwoadp);

					} else if (issxin == 2) {

						// Adding into the list the adapter holds lets notifyDataSetChanged show
						// the new rows without a new adapter.
						jlzwyqmList.addAll(zwyqjljg.getMsg());

						if (mstwoadp == null) {
							mstwoadp = new MstwoAdapter(getActivity(), jlzwyqmList);
							mstwolv.setAdapter(mstwoadp);
						} else {
							mstwoadp.notifyDataSetChanged();
						}

					}

				}

			} else if (HomeAPI.isZwyq == 2) {

				// Outcome 2 shows the result object's text as the message.
				Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}

			// A finished refresh also restarts paging at 1. A finished load more keeps the
			// incremented page. The layout finish calls run on a Handler after 10 ms.
			if (issxin == 1) {
				issxin = 0;
				slyenum = 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						mstwopullrelyt
								.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else if (issxin == 2) {
				issxin = 0;

				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						mstwopullrelyt
								.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			} else {
				// The initial load is the only mode that opened the shared dialog, so it alone
				// closes it here.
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
		if (SecondViewFragment.secondcon.dialogs2.isShowing()) {
			SecondViewFragment.secondcon.dialogs2.dismiss();
		}

		// Status 600 shows the timeout message; other codes show the general failure message.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "请求超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "请求异常！", Toast.LENGTH_SHORT).show();
		}

		if (issxin == 1) {
			issxin = 0;
			mstwopullrelyt.refreshFinish(0);
		} else if (issxin == 2) {
			issxin = 0;
			// Rolls the page back so the next load more repeats it; for example, page 2 returns to
			// 1.
			slyenum -= 1;
			mstwopullrelyt.loadmoreFinish(0);
		}

	}

	private class MyListenertwo implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 1;

			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getZwyq(getActivity(), MsViewtwo.this,
						spf.getUserId(), 1);
			} else {
				// With no network nothing is sent and no callback follows, so the mode is cleared
				// and the spinner closed here.
				issxin = 0;

				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
						.show();

				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						pullToRefreshLayout
								.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}

		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			issxin = 2;

			// Before any adapter exists, page 1 is asked for; afterwards the counter advances, so
			// a loaded first page leads to page 2.
			slyenum = mstwoadp == null ? 1 : slyenum + 1;

			if (Utils.isNetworkAvailable(getActivity())) {
				HomeAPI.getZwyq(getActivity(), MsViewtwo.this,
						spf.getUserId(), slyenum);
			} else {
				issxin = 0;

				Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
						.show();

				// The request was never sent, so the page counter steps back to the last loaded
				// page.
				slyenum -= 1;
				new Handler() {
					@Override
					public void handleMessage(Message msg) {

						pullToRefreshLayout
								.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}

		}

	}

}
