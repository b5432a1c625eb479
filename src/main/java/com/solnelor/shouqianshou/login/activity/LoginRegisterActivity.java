/*
 * Hosts a two-page pager with LoginFragment at position 0 and RegisterFragment at position 1,
 * linked to the ZhyTagView mTag. An optional "index" string extra picks the starting position, and
 * the login and register buttons switch pages through mTag. The return button finishes the screen,
 * first starting MainActivity when no index extra was supplied. The running instance is published
 * in mLoginRegister so AuthCodeLoginActivity can finish it after a successful login.
 */
package com.solnelor.shouqianshou.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.login.adapter.ViewPagerAdapter;
import com.solnelor.shouqianshou.login.fragment.LoginFragment;
import com.solnelor.shouqianshou.login.fragment.RegisterFragment;
import com.solnelor.shouqianshou.utils.view.ZhyTagView;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_login_register)
public class LoginRegisterActivity extends BaseActivity {

    @InjectView(R.id.m_viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.m_tag)
    ZhyTagView mTag;
    private ViewPagerAdapter adapter;
    private List<Fragment> mFragList = new ArrayList<>();
    /**
     * Static handle read by AuthCodeLoginActivity. This class never clears it.
     */
    public static LoginRegisterActivity mLoginRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Assigned after initView, so if parsing the index extra throws, the static field is never
        // set.
        mLoginRegister = this;
    }

    private void initView() {
        int index = 0;
        if (getIntent().getStringExtra("index")!=null) {
            // The extra must be a decimal integer. For example, "1" passes position 1
            // (RegisterFragment) to mTag, while "abc" makes parseInt throw NumberFormatException.
            index = Integer.parseInt(getIntent().getStringExtra("index").toString());
        }
        // List order fixes the positions that index, setViewPagerItem(0) and setViewPagerItem(1)
        // refer to.
        mFragList.add(new LoginFragment());
        mFragList.add(new RegisterFragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        mViewpager.setAdapter(adapter);
        mTag.setViewPager(mViewpager,index);
        setStatusBarTintResource(R.color.mine_color);
    }

    @OnClick({R.id.m_return, R.id.m_login, R.id.m_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finishLogin();
                break;
            case R.id.m_login:
                mTag.setViewPagerItem(0);
                break;
            case R.id.m_register:
                mTag.setViewPagerItem(1);
                break;
        }
    }

    private void finishLogin() {
        // Without an index extra, MainActivity is started with index "0" before this screen
        // finishes. With the extra present, the screen only finishes.
        if (getIntent().getStringExtra("index")==null) {
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("index","0");
            startActivity(intent);
        }
        finish();
    }
}
