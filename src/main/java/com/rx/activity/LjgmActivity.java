/*
 * Shows a purchase sheet of nine fixed pen bundles. The user can mark bundles and pick a quantity
 * with minus and plus buttons, then continues to order confirmation. onCreate sizes the window and
 * calls initObject, which fills cslist, gives TypeflAdapter the touchitemljgm callback and makes
 * this activity the click listener for the back, minus, plus and confirm views. The callback
 * changes the marks in cslist. onClick changes the jlljgmnum counter and handles navigation.
 */
package com.rx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.custom.vg.list.OnItemLongClickListener;
import com.rx.common.adapter.TypeflAdapter;
import com.rx.entity.XztypeItem;
import com.rx.net.ApiAsyncTask;
import com.rx.runxueapp.R;
import com.rx.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 零件购买
 *
 */

public class LjgmActivity extends Activity implements
        View.OnClickListener, ApiAsyncTask.ApiRequestListener {

    private ImageView ljgmback;// 返回按钮控件
    private CustomListView ljgmcView;// 商品列表控件
    private TypeflAdapter ljgmlvadp;// 商品列表适配器

    /**
     * Holds the nine bundles built in initObject, in display order; each item's djnum is the mark
     * flag that touchitemljgm flips between 0 and 1.
     */
    private List<XztypeItem> cslist = new ArrayList<XztypeItem>();// 商品数据对象数组
    private TextView ljgmjianText, ljgmjiaText;// 装备零件加减控制件
    private TextView ljgmaddkcnum;// 购买零件数量
    /**
     * Quantity shown in ljgmaddkcnum; it starts at 0 and the minus branch keeps it from going
     * below 0.
     */
    private int jlljgmnum = 0; // 装备零件的数量
    private RelativeLayout ljgmqdbtnrlyt;// 确定按钮控件

    private SharePreferenceUtil spf;// 保存的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 版本号19才有这个样式
            // 创建透明的沉浸式，4.4以上有效
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 状态栏透明(白色)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 虚拟栏透明(黑色)
        }
        setContentView(R.layout.main_ljgm);

        // Applied after setContentView so the window spans the full width, but its height wraps
        // the layout instead of filling the screen.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");// 保存的内容

        initObject();
    }

    private void initObject() {
        // 返回按钮
        ljgmback = (ImageView) findViewById(R.id.ljgmback);
        ljgmback.setOnClickListener(this);
        // 商品列表控件实例化
        ljgmcView = (CustomListView) findViewById(R.id.ljgmcView);
        // 存储商品的数据
        XztypeItem xztypei = new XztypeItem();
        // Every bundle starts unmarked with djnum 0; the order of the add calls sets the position
        // that the callback's pos indexes into.
        xztypei.setTitle("12支红水笔");
        xztypei.setDjnum(0);
        cslist.add(xztypei);
        XztypeItem xztypei2 = new XztypeItem();
        xztypei2.setTitle("12支蓝水笔");
        xztypei2.setDjnum(0);
        cslist.add(xztypei2);
        XztypeItem xztypei3 = new XztypeItem();
        xztypei3.setTitle("12支黑色水笔");
        xztypei3.setDjnum(0);
        cslist.add(xztypei3);
        XztypeItem xztypei4 = new XztypeItem();
        xztypei4.setTitle("12支黑水笔+20支红笔芯");
        xztypei4.setDjnum(0);
        cslist.add(xztypei4);
        XztypeItem xztypei5 = new XztypeItem();
        xztypei5.setTitle("12支红笔+20支红色笔芯");
        xztypei5.setDjnum(0);
        cslist.add(xztypei5);
        XztypeItem xztypei6 = new XztypeItem();
        xztypei6.setTitle("12支蓝色笔+20支蓝色笔芯");
        xztypei6.setDjnum(0);
        cslist.add(xztypei6);
        XztypeItem xztypei7 = new XztypeItem();
        xztypei7.setTitle("12支黑色水笔+20支黑笔芯");
        xztypei7.setDjnum(0);
        cslist.add(xztypei7);
        XztypeItem xztypei8 = new XztypeItem();
        xztypei8.setTitle("12支黑水笔+20支蓝笔芯");
        xztypei8.setDjnum(0);
        cslist.add(xztypei8);
        XztypeItem xztypei9 = new XztypeItem();
        xztypei9.setTitle("十套以上！！！详情咨询在线客服");
        xztypei9.setDjnum(0);
        cslist.add(xztypei9);

        ljgmlvadp = new TypeflAdapter(this, cslist);
        // touchitemljgm is already non-null here, although it is declared further down, because
        // field initializers run when the activity is constructed, before onCreate.
        ljgmlvadp.setTouchitemxztype(touchitemljgm);
        ljgmcView.setAdapter(ljgmlvadp);
        ljgmcView.setDividerHeight(5); // 空隙高度设置
        ljgmcView.setDividerWidth(5); // 空隙宽度设置
        ljgmcView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
        // Returning true consumes the long press, so no further click handling follows it.
        ljgmcView.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                return true;
            }
        });
        // 控制零件加减的按钮
        ljgmjianText = (TextView) findViewById(R.id.ljgmjianText);
        ljgmjianText.setOnClickListener(this);
        ljgmjiaText = (TextView) findViewById(R.id.ljgmjiaText);
        ljgmjiaText.setOnClickListener(this);
        // 购买零件数量
        ljgmaddkcnum = (TextView) findViewById(R.id.ljgmaddkcnum);
        // 确定按钮
        ljgmqdbtnrlyt = (RelativeLayout) findViewById(R.id.ljgmqdbtnrlyt);
        ljgmqdbtnrlyt.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ljgmback://返回按钮控件被点击
                finish();
                // Called right after finish so it applies to this closing transition: no enter
                // animation, and push_bottom_out for this screen.
                overridePendingTransition(0, R.anim.push_bottom_out);
                break;
            case R.id.ljgmjianText://减少零件的数量
                // Decrement, then clamp. At 0 a tap gives -1, which is reset to 0, so the label
                // stays "0".
                jlljgmnum -= 1;
                if (jlljgmnum < 0) {
                    jlljgmnum = 0;
                }
                // Concatenating with an empty string passes a String; setText with a bare int
                // would be read as a string resource id.
                ljgmaddkcnum.setText(jlljgmnum + "");
                break;
            case R.id.ljgmjiaText://加上零件的数量
                jlljgmnum += 1;
                ljgmaddkcnum.setText(jlljgmnum + "");
                break;
            case R.id.ljgmqdbtnrlyt://被确定按钮被点击（购买按钮）
                // Opens ConfirmOrder with an empty intent and finishes this screen, so going back
                // from the confirmation does not return here.
                Intent intentqrdd = new Intent(this, ConfirmOrder.class);
                startActivity(intentqrdd);
                finish();
                break;

        }
    }

    /**
     * 点击空白处收回键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a view has focus, the touch is consumed by hiding the soft keyboard, and the result
        // of that call is returned; super runs only when nothing has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    /**
     * 点击返回键的事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen with the same downward exit animation as the back button,
        // and super still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.push_bottom_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callback handed to TypeflAdapter. djzt is the item's current mark, and the item at pos is
     * set to the other value. Example: pos 2 with djzt 0 sets the third bundle's djnum to 1; a
     * later call with djzt 1 resets it to 0.
     */
    private TypeflAdapter.Touchitemxztype touchitemljgm = new TypeflAdapter.Touchitemxztype() {

        @Override
        public void sendXztypes(int pos, String tbnumber, int djzt) {
            if (djzt == 0) {
                cslist.get(pos).setDjnum(1);
            } else {
                cslist.get(pos).setDjnum(0);
            }
            // Redraws the list so the flipped mark becomes visible.
            ljgmlvadp.notifyDataSetChanged();
        }
    };


    @Override
    public void onSuccess(int method, Object obj) {
        // No request codes are handled; every method value falls to the default branch.
        switch (method) {
            default:
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {

    }

}
