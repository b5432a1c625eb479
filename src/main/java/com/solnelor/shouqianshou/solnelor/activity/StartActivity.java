package com.solnelor.shouqianshou.solnelor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.guide.ViewPagerActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.fragment.GuideFragment;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

/**
 * 启动页: the launcher. A first run goes to the guide; later runs show the start picture, whose
 * GuideFragment opens the splash (ShanYeActivity) and finishes this screen through {@link #context}.
 */
@AhView(R.layout.activity_start)
public class StartActivity extends BaseActivity {
    public static Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (UserInfoUtils.getFrist(this).equals("-1")) {
            startActivity(new Intent(this, ViewPagerActivity.class));
            finish();
            return;
        }
        if (savedInstanceState == null) {
            GuideFragment fragment = new GuideFragment();
            fragment.init(R.mipmap.start_image, true);
            getSupportFragmentManager().beginTransaction().add(R.id.start_container, fragment).commit();
        }
    }
}
