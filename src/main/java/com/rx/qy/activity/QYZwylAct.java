/*
 * Shows a read-only view of a job posting. onCreate makes the status and navigation bars
 * translucent on API 19 and up, inflates the layout, then initObject binds twelve text views and
 * fills each one from a string extra of the launching Intent. Tapping the back image or pressing
 * Back finishes the activity, and a touch outside an input hides the soft keyboard.
 */
package com.rx.qy.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rx.runxueapp.R;

public class QYZwylAct extends Activity implements View.OnClickListener{

	private ImageView qyzwylback;
	/**
	 * Each text view shows one Intent extra; a missing extra gives null from getStringExtra, and
	 * setText shows that as empty text.
	 */
	private TextView qyzwyl_zwmc,qyzwyl_zwlb,qyzwyl_zprs,qyzwyl_gzdd,qyzwyl_gzjy,qyzwyl_xlyq,qyzwyl_zyyq,qyzwyl_xbyq,qyzwyl_gwms,qyzwyl_xgyq,qyzwyl_xzfw,qyzwyl_gsfl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent-bar flags exist only from API 19, so older devices keep the default
		// opaque bars.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		setContentView(R.layout.qy_main_zwyl);
		
		initObject();
	}
	
	private void initObject(){
		qyzwylback = (ImageView) findViewById(R.id.qyzwylback);
		qyzwylback.setOnClickListener(this);
		qyzwyl_zwmc = (TextView) findViewById(R.id.qyzwyl_zwmc);
		qyzwyl_zwlb = (TextView) findViewById(R.id.qyzwyl_zwlb);
		qyzwyl_zprs = (TextView) findViewById(R.id.qyzwyl_zprs);
		qyzwyl_gzdd = (TextView) findViewById(R.id.qyzwyl_gzdd);
		qyzwyl_gzjy = (TextView) findViewById(R.id.qyzwyl_gzjy);
		qyzwyl_xlyq = (TextView) findViewById(R.id.qyzwyl_xlyq);
		qyzwyl_zyyq = (TextView) findViewById(R.id.qyzwyl_zyyq);
		qyzwyl_xbyq = (TextView) findViewById(R.id.qyzwyl_xbyq);
		qyzwyl_gwms = (TextView) findViewById(R.id.qyzwyl_gwms);
		qyzwyl_xgyq = (TextView) findViewById(R.id.qyzwyl_xgyq);
		qyzwyl_xzfw = (TextView) findViewById(R.id.qyzwyl_xzfw);
		qyzwyl_gsfl = (TextView) findViewById(R.id.qyzwyl_gsfl);
		
		
		// Extras are read once here, so the screen shows only what the launching Intent carried
		// and does not refresh while open.
		qyzwyl_zwmc.setText(getIntent().getStringExtra("zwmc"));
		qyzwyl_zwlb.setText(getIntent().getStringExtra("zwlb"));
		qyzwyl_zprs.setText(getIntent().getStringExtra("zprs"));
		qyzwyl_gzdd.setText(getIntent().getStringExtra("gzdd"));
		qyzwyl_gzjy.setText(getIntent().getStringExtra("gzjy"));
		qyzwyl_xlyq.setText(getIntent().getStringExtra("xlyq"));
		qyzwyl_zyyq.setText(getIntent().getStringExtra("zyyq"));
		qyzwyl_xbyq.setText(getIntent().getStringExtra("xbyq"));
		qyzwyl_gwms.setText(getIntent().getStringExtra("gwms"));
		qyzwyl_xgyq.setText(getIntent().getStringExtra("xgya"));
		qyzwyl_xzfw.setText(getIntent().getStringExtra("xzfw"));
		qyzwyl_gsfl.setText(getIntent().getStringExtra("gsfl"));
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.qyzwylback:
			finish();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 点击空白区域 隐藏键盘
	 */
	public boolean onTouchEvent(MotionEvent event) {  
	    // When a view has focus, the touch is consumed by hiding the keyboard and the method
	    // returns whether it was hidden; with no focus, normal touch handling applies.
	    if (null != this.getCurrentFocus()) {  
	        InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);  
	        return mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);  
	    }  
	    return super.onTouchEvent(event);  
	}
	
	/**
	 * 返回键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // finish() runs before the default handler, which also finishes on Back; other keys pass
	    // through unchanged.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}

}
