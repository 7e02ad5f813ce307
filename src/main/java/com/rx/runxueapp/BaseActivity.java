package com.rx.runxueapp;

import android.support.v4.app.FragmentActivity;

/**
 * 主界面的基类，带Fragment管理(support-v4)
 */
public class BaseActivity extends FragmentActivity {
}
