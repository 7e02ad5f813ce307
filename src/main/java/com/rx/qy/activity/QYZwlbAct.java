/*
 * Builds a fixed three-level tree of job categories in memory and shows it in an expandable list.
 * loadData creates five ParentEntity groups, each holding ChildEntity departments that in turn
 * hold ChildZiEntity positions, all coloured R.color.colorgrey. initObject then hands that list
 * and the list view to ParentAdapter. The back button and back key only close the screen.
 */
package com.rx.qy.activity;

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
 * 类名: QYZwlbAct 
 * 功能描述: 职务类别Activity
 */
public class QYZwlbAct extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView qyzwlbback;
	private ExpandableListView qyzwlbexplv;
	private SharePreferenceUtil spf;
	 /**
	  * Top level of the tree, built by loadData and passed to ParentAdapter; null until loadData
	  * runs.
	  */
	 private ArrayList<ParentEntity> qyparents;
	 private ParentAdapter qyparentadp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
		setContentView(R.layout.qy_main_zwlb);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// loadData has to run before initObject because the adapter is constructed with qyparents;
		// in the other order it would receive null.
		loadData();
		initObject();
		
	}
	private void initObject(){
		qyzwlbback=(ImageView)findViewById(R.id.qyzwlbback);
		qyzwlbback.setOnClickListener(this);
		qyzwlbexplv=(ExpandableListView)findViewById(R.id.qyzwlbexplv);
		// Passing null removes the default expand arrow from every group row.
		qyzwlbexplv.setGroupIndicator(null);
		// The adapter is given the list view itself as well as the activity and the data.
		qyparentadp=new ParentAdapter(QYZwlbAct.this, qyparents,qyzwlbexplv);
		qyzwlbexplv.setAdapter(qyparentadp);
	}
	/**
     * 加载数据
     */
    private void loadData(){
        qyparents=new ArrayList<ParentEntity>();
        // The first switch names group i and the second fills it; both cover 0 to 4, so their
        // default branches are never taken. In all there are 10 departments and 14 positions:
        // group 0 has 3 departments of 2 positions, group 1 has 1 of 2, group 2 has 2 of 1, group
        // 3 has 3 of 1, and group 4 has 1 of 1.
        for(int i=0;i<5;i++){
            ParentEntity parentEntity=new ParentEntity();
            switch (i) {
			case 0:
				 parentEntity.setGroupName("销售|客服|市场");
				break;
			case 1:
				parentEntity.setGroupName("财务|人力资源|行政");
				break;
			case 2:
				parentEntity.setGroupName("项目|质量|高级管理");
				break;
			case 3:
				parentEntity.setGroupName("金融|投资|营销");
				break;
			case 4:
				parentEntity.setGroupName("电子|商务|其他");
				break;

			default:
				break;
			}
            // Every level gets the same grey, resolved from resources again for each entity.
            parentEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
            ArrayList<ChildEntity> childs=new ArrayList<ChildEntity>();
            switch (i) {
			case 0:
				for(int j=0;j<3;j++){
	                ChildEntity childEntity=new ChildEntity();
	                // Names append the loop index, so j=1 gives 销售业务部1项, and every department in
	                // this group holds 客户代表0项 and 客户代表1项.
	                childEntity.setGroupName("销售业务部"+j+"项");
	                childEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
	                ArrayList<ChildZiEntity> childzis=new ArrayList<ChildZiEntity>();
	                for(int k=0;k<2;k++){
	                	ChildZiEntity childzi=new ChildZiEntity();
	                	childzi.setGroupName("客户代表"+k+"项");
	                	childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
	                	childzis.add(childzi);
	                }
	                // A new position list is built for each department, so no two departments
	                // share one list.
	                childEntity.setChildziety(childzis);
	                childs.add(childEntity);
	            }
				break;
			case 1:
				for(int j=0;j<1;j++){
	                ChildEntity childEntity=new ChildEntity();
	                childEntity.setGroupName("财务部"+j+"项");
	                childEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
	                ArrayList<ChildZiEntity> childzis=new ArrayList<ChildZiEntity>();
	                for(int k=0;k<2;k++){
	                	ChildZiEntity childzi=new ChildZiEntity();
	                	childzi.setGroupName("会计师"+k+"项");
	                	childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
	                	childzis.add(childzi);
	                }
	                childEntity.setChildziety(childzis);
	                childs.add(childEntity);
	            }
				break;
			case 2:
				for(int j=0;j<2;j++){
	                ChildEntity childEntity=new ChildEntity();
	                childEntity.setGroupName("工程部"+j+"项");
	                childEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
	                ArrayList<ChildZiEntity> childzis=new ArrayList<ChildZiEntity>();
	                for(int k=0;k<1;k++){
	                	ChildZiEntity childzi=new ChildZiEntity();
	                	childzi.setGroupName("监理"+k+"项");
	                	childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
	                	childzis.add(childzi);
	                }
	                childEntity.setChildziety(childzis);
	                childs.add(childEntity);
	            }
				break;
			case 3:
				for(int j=0;j<3;j++){
	                ChildEntity childEntity=new ChildEntity();
	                childEntity.setGroupName("融资管理部"+j+"项");
	                childEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
	                ArrayList<ChildZiEntity> childzis=new ArrayList<ChildZiEntity>();
	                for(int k=0;k<1;k++){
	                	ChildZiEntity childzi=new ChildZiEntity();
	                	childzi.setGroupName("业务员"+k+"项");
	                	childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
	                	childzis.add(childzi);
	                }
	                childEntity.setChildziety(childzis);
	                childs.add(childEntity);
	            }
				break;
			case 4:
				for(int j=0;j<1;j++){
	                ChildEntity childEntity=new ChildEntity();
	                childEntity.setGroupName("IT技术部"+j+"项");
	                childEntity.setGroupColor(getResources().getColor(R.color.colorgrey));
	                ArrayList<ChildZiEntity> childzis=new ArrayList<ChildZiEntity>();
	                for(int k=0;k<1;k++){
	                	ChildZiEntity childzi=new ChildZiEntity();
	                	childzi.setGroupName("安卓工程师"+k+"项");
	                	childzi.setGroupColor(getResources().getColor(R.color.colorgrey));
	                	childzis.add(childzi);
	                }
	                childEntity.setChildziety(childzis);
	                childs.add(childEntity);
	            }
				break;

			default:
				break;
			}
            // The group is added only after its departments are attached, and qyparents ends up in
            // order i = 0 to 4.
            parentEntity.setChilds(childs);
            qyparents.add(parentEntity);
        }
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qyzwlbback:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 点击空白处隐藏键盘的方法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// When a view holds focus, the touch is used to hide the soft keyboard and the hide result
		// is returned in place of the default handling.
		if (getCurrentFocus() != null) {
	        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
	        flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    } else {
	        flag = super.onTouchEvent(event);
	    }
	    return flag;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key, then still passes the event to the default handler.
		if(keyCode==KeyEvent.KEYCODE_BACK){ 
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		default:
			break;
		}
	}
	@Override
	public void onError(int method, int statusCode) {
		
	}
}
