package com.solnelor.shouqianshou.guide;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.fragment.GuideFragment;

/**
 * 引导页 One: one picture; ViewPagerActivity's swipe on the last page goes on.
 */
public class GuideOneFragment extends GuideFragment {
    public GuideOneFragment() {
        init(R.mipmap.guide_one, false);
    }
}
