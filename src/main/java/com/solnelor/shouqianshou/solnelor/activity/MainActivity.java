/*
 * Hosts the five tab fragments in one container and switches them with a RadioGroup. onCreate
 * records the instance for the static setGroup and recovers fragments the fragment manager already
 * holds by their "tab" + i tags. It then listens to the group and shows the tab named by the
 * intent; onNewIntent does the same when the activity is reused. Checking a button leads to
 * select, which swaps the visible fragment and posts that tab's event. Each creation also fetches
 * an image base URL and stores it through UserInfoUtils.
 */
package com.solnelor.shouqianshou.solnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.loopj.android.http.RequestParams;
import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.url.Z_Url;
import com.solnelor.shouqianshou.solnelor.bean.QiNiuBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.solnelor.adapter.YesOrNoLoadingOnstart;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.fragment.ClassifyFragment;
import com.solnelor.shouqianshou.solnelor.fragment.HomePagerFragment;
import com.solnelor.shouqianshou.solnelor.fragment.InformationFragment;
import com.solnelor.shouqianshou.solnelor.fragment.PersonageFragment;
import com.solnelor.shouqianshou.solnelor.fragment.ShopCartFragment;
import com.solnelor.shouqianshou.rongim.RongImUtils;

import butterknife.InjectView;
import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * 主界面: the five tabs (home, category, information, cart, mine). The "index" extra (an int or
 * its string) picks the tab; YesOrNoLoadingOnstart.INDEX_ID keeps the current one.
 */
@AhView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Tab positions; each one indexes TAB_IDS, TAB_EVENTS and mFragments in the same order, and
     * newTab maps it to a fragment.
     */
    public static final int HOME = 0, CLASSIFY = 1, INFORMATION = 2, CART = 3, MINE = 4;
    /**
     * The radio button id of each tab; onCheckedChanged turns an id back into its index by
     * searching this array.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_classify,
            R.id.main_tab_information, R.id.main_tab_cart, R.id.main_tab_mine};
    /** What each tab posts on EventBus when it is chosen, so its fragment reloads. */
    private static final String[] TAB_EVENTS = {null, null, null, "cart", "PersonageFragment"};
    /**
     * The live instance, so setGroup can switch tabs without a reference; onDestroy clears it only
     * if it still points to that activity.
     */
    private static MainActivity sInstance;

    @InjectView(R.id.main_tabs)
    RadioGroup mTabs;
    /**
     * Fragments found or created so far, null for tabs not yet shown.
     */
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        RongIM.setConnectionStatusListener(new RongImUtils.MyConnectionStatusListener(this));
        for (int i = 0; i < TAB_IDS.length; i++) {
            // After recreation the fragment manager already holds the earlier tabs; finding them
            // by tag stops select from adding a second copy on top.
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        mTabs.setOnCheckedChangeListener(this);
        showTab(indexOf(getIntent()));
        loadQiNiuImgUrl();
    }

    /** 七牛图片地址: the base stored image keys are shown under (UserInfoUtils.getQiNiuImgUrl). */
    private void loadQiNiuImgUrl() {
        new AsyHttpClicenUtil<>(this, QiNiuBean.class, new IUpdateUI<QiNiuBean>() {
            @Override
            public void update(QiNiuBean allData, LoadingAndRetryManager retryManager) {
                // The URL is stored only when the request succeeded with at least one entry;
                // otherwise, and on failure, the stored value stays as it was.
                if (allData.isSuccess() && allData.getData() != null && !allData.getData().isEmpty()) {
                    UserInfoUtils.setQiNiuImgUrl(MainActivity.this, allData.getData().get(0).getUrl());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        }).post(Z_Url.URL_QINIU, new RequestParams(), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than those of the first
        // launch.
        setIntent(intent);
        showTab(indexOf(intent));
    }

    @Override
    protected void onDestroy() {
        // A newer MainActivity may already have replaced sInstance; clearing only this activity's
        // own reference keeps setGroup working for the newer one.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    private static int indexOf(Intent intent) {
        // The extra may be an Integer or a String, so it is read as an Object and parsed from
        // toString: 3 and "3" both give CART.
        Object index = intent.getExtras() == null ? null : intent.getExtras().get("index");
        try {
            int i = index == null ? HOME : Integer.parseInt(index.toString());
            // Out-of-range and unparsable values fall back to HOME: "7" and "x" both open the home
            // tab.
            return i >= 0 && i < TAB_IDS.length ? i : HOME;
        } catch (NumberFormatException e) {
            return HOME;
        }
    }

    /** 切换到第 index 个标签 (RongImUtils sends the user HOME). */
    public static void setGroup(int index) {
        // Does nothing while no MainActivity exists; index must be 0 to 4, because showTab indexes
        // TAB_IDS directly.
        if (sInstance != null) {
            sInstance.showTab(index);
        }
    }

    private void showTab(int index) {
        // Checking a different button fires onCheckedChanged, which calls select; when the button
        // is already checked no change fires, so select is called directly and the tab still
        // refreshes.
        if (mTabs.getCheckedRadioButtonId() != TAB_IDS[index]) {
            mTabs.check(TAB_IDS[index]);
        } else {
            select(index);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                select(i);
            }
        }
    }

    private void select(int index) {
        YesOrNoLoadingOnstart.INDEX_ID = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hides every other fragment that exists, so only the chosen one stays visible.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        // A fragment is created on its first selection and tagged "tab" + index, the tag onCreate
        // searches for.
        if (mFragments[index] == null) {
            mFragments[index] = newTab(index);
            ft.add(R.id.main_content, mFragments[index], "tab" + index);
        } else {
            ft.show(mFragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after state is saved, for
        // example when setGroup runs in the background; such a change can be lost if the activity
        // is recreated.
        ft.commitAllowingStateLoss();
        if (TAB_EVENTS[index] != null) {
            EventBus.getDefault().post(TAB_EVENTS[index]);
        }
    }

    /** The fragment of each tab. */
    static Fragment newTab(int index) {
        // Any index outside 0 to 3 yields PersonageFragment, so MINE is served by the default
        // branch.
        switch (index) {
            case HOME:
                return new HomePagerFragment();
            case CLASSIFY:
                return new ClassifyFragment();
            case INFORMATION:
                return new InformationFragment();
            case CART:
                return new ShopCartFragment();
            default:
                return new PersonageFragment();
        }
    }
}
