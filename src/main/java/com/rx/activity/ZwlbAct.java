/*
 * Shows a three-level job-category tree in an ExpandableListView backed by ParentAdapter. loadData
 * builds the tree in memory from fixed labels: five top-level groups, each holding ChildEntity
 * rows that each hold ChildZiEntity leaves, all coloured colorgrey. onCreate must call loadData
 * before initObject because the adapter is built from the parents list. The back icon and the back
 * key close the screen, and the ApiRequestListener callbacks do nothing here.
 */
package com.rx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.rx.adapter.ParentAdapter;
import com.rx.entity.ChildEntity;
import com.rx.entity.ChildZiEntity;
import com.rx.entity.ParentEntity;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;

/**
 * 职位类别
 * 
 */
public class ZwlbAct extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private ImageView zwlbback;
	private ExpandableListView zwlbexplv;
	private ParentAdapter parentadp;
	/**
	 * Filled once by loadData and handed to ParentAdapter; the adapter receives this list itself,
	 * not a copy made here.
	 */
	private ArrayList<ParentEntity> parents;
	private SharePreferenceUtil spf;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 透明状态栏和导航栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.main_zwlb);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// Order matters: initObject reads parents, which would still be null if this call came
		// after it.
		loadData();
		initObject();
	}

	private void initObject() {
		zwlbback = (ImageView) findViewById(R.id.zwlbback);
		zwlbback.setOnClickListener(this);
		zwlbexplv = (ExpandableListView) findViewById(R.id.zwlbexplv);
		// Passing null removes the default expand/collapse indicator from group rows.
		zwlbexplv.setGroupIndicator(null);
		// The ExpandableListView itself is passed to the adapter alongside the data.
		parentadp = new ParentAdapter(ZwlbAct.this, parents, zwlbexplv);
		zwlbexplv.setAdapter(parentadp);
	}

	private void loadData() {
		// Each block below repeats one pattern: create a ParentEntity, loop to build its children,
		// give each child its own new list of leaves, then attach and append; the order of groups
		// here is the display order.
		parents = new ArrayList<ParentEntity>();
		ParentEntity parent = new ParentEntity();
		parent.setGroupName("销售|客服|市场");
		parent.setGroupColor(getResources().getColor(R.color.colorgrey));
		ArrayList<ChildEntity> childs = new ArrayList<ChildEntity>();
		// Only this first group has 2 children with 3 leaves each; the other four have 3 children
		// with 2 leaves each.
		for (int i = 0; i < 2; i++) {
			ChildEntity child = new ChildEntity();
			child.setGroupName("销售业务部" + i+"项");
			child.setGroupColor(getResources().getColor(R.color.colorgrey));
			ArrayList<ChildZiEntity> childzis = new ArrayList<ChildZiEntity>();
			for (int j = 0; j < 3; j++) {
				ChildZiEntity childzi = new ChildZiEntity();
				// Leaf labels carry both indices, e.g. i=1, j=2 gives "客户代表1-2项", so all six leaf
				// names in this group differ.
				childzi.setGroupName("客户代表" + i+"-"+j+"项");
				childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
				childzis.add(childzi);
			}
			child.setChildziety(childzis);
			childs.add(child);
		}
		parent.setChilds(childs);
		parents.add(parent);

		ParentEntity parent1 = new ParentEntity();
		parent1.setGroupName("财务|人力资源|行政");
		parent1.setGroupColor(getResources().getColor(R.color.colorgrey));
		ArrayList<ChildEntity> childs1 = new ArrayList<ChildEntity>();
		for (int i = 0; i < 3; i++) {
			ChildEntity child1 = new ChildEntity();
			// Child labels are numbered from 0, giving "财务部0项" through "财务部2项".
			child1.setGroupName("财务部" + i+"项");
			child1.setGroupColor(getResources().getColor(R.color.colorgrey));
			ArrayList<ChildZiEntity> childzis1 = new ArrayList<ChildZiEntity>();
			for (int j = 0; j < 2; j++) {
				ChildZiEntity childzi1 = new ChildZiEntity();
				// Only j appears in the label, so each of the three children shows the same two
				// leaves, "会计师0项" and "会计师1项".
				childzi1.setGroupName("会计师" + j+"项");
				childzi1.setGroupColor(getResources().getColor(R.color.colorgrey));
				childzis1.add(childzi1);
			}
			child1.setChildziety(childzis1);
			childs1.add(child1);
		}
		parent1.setChilds(childs1);
		parents.add(parent1);
		
		// Same shape as the group above: 3 children, 2 leaves each, with leaf names repeated under
		// every child.
		ParentEntity parent2 = new ParentEntity();
		parent2.setGroupName("项目|质量|高级管理");
		parent2.setGroupColor(getResources().getColor(R.color.colorgrey));
		ArrayList<ChildEntity> childs2 = new ArrayList<ChildEntity>();
		for (int i = 0; i < 3; i++) {
			ChildEntity child2 = new ChildEntity();
			child2.setGroupName("工程部" + i+"项");
			child2.setGroupColor(getResources().getColor(R.color.colorgrey));
			ArrayList<ChildZiEntity> childzis2 = new ArrayList<ChildZiEntity>();
			for (int j = 0; j < 2; j++) {
				ChildZiEntity childzi2= new ChildZiEntity();
				childzi2.setGroupName("监理" + j+"项");
				childzi2.setGroupColor(getResources().getColor(R.color.colorgrey));
				childzis2.add(childzi2);
			}
			child2.setChildziety(childzis2);
			childs2.add(child2);
		}
		parent2.setChilds(childs2);
		parents.add(parent2);
		
		// Again 3 children of 2 leaves, with leaf names repeated per child.
		ParentEntity parent3 = new ParentEntity();
		parent3.setGroupName("金融|投资|营销");
		parent3.setGroupColor(getResources().getColor(R.color.colorgrey));
		ArrayList<ChildEntity> childs3 = new ArrayList<ChildEntity>();
		for (int i = 0; i < 3; i++) {
			ChildEntity child3 = new ChildEntity();
			child3.setGroupName("融资管理部" + i+"项");
			child3.setGroupColor(getResources().getColor(R.color.colorgrey));
			ArrayList<ChildZiEntity> childzis3 = new ArrayList<ChildZiEntity>();
			for (int j = 0; j < 2; j++) {
				ChildZiEntity childzi3= new ChildZiEntity();
				childzi3.setGroupName("业务员" + j+"项");
				childzi3.setGroupColor(getResources().getColor(R.color.colorgrey));
				childzis3.add(childzi3);
			}
			child3.setChildziety(childzis3);
			childs3.add(child3);
		}
		parent3.setChilds(childs3);
		parents.add(parent3);
		
		// Appended last, so this group shows at the bottom of the list.
		ParentEntity parent4 = new ParentEntity();
		parent4.setGroupName("电子|商务|其他");
		parent4.setGroupColor(getResources().getColor(R.color.colorgrey));
		ArrayList<ChildEntity> childs4 = new ArrayList<ChildEntity>();
		for (int i = 0; i < 3; i++) {
			ChildEntity child4 = new ChildEntity();
			child4.setGroupName("IT技术部" + i+"项");
			child4.setGroupColor(getResources().getColor(R.color.colorgrey));
			ArrayList<ChildZiEntity> childzis4 = new ArrayList<ChildZiEntity>();
			for (int j = 0; j < 2; j++) {
				ChildZiEntity childzi4= new ChildZiEntity();
				childzi4.setGroupName("安卓工程师" + j+"项");
				childzi4.setGroupColor(getResources().getColor(R.color.colorgrey));
				childzis4.add(childzi4);
			}
			child4.setChildziety(childzis4);
			childs4.add(child4);
		}
		parent4.setChilds(childs4);
		// After this, parents holds five groups with 2+3+3+3+3 = 14 children and 6 leaves per
		// group, 30 leaves in total.
		parents.add(parent4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zwlbback:
			finish();
			break;
		default:
			break;
		}
	}

	// 点击界面隐藏软键盘方法
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// When a view has focus, the touch is consumed to hide the keyboard; otherwise it goes to
		// super.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			flag = mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		} else {
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	// 检测返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
			// finish() is called, and super still receives the key.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object result) {
		// No method value is matched, so every result is ignored.
		switch (method) {
			default:
				break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
	}

}
