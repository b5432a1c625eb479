package com.solnelor.shouqianshou.guide;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.fragment.GuideFragment;

/**
 * 引导页 Three: one picture; ViewPagerActivity's swipe on the last page goes on.
 */
public class GuideThreeFragment extends GuideFragment {
    public GuideThreeFragment() {
        init(R.mipmap.guide_three, false);
    }
}
