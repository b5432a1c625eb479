package com.solnelor.shouqianshou.guide;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.fragment.GuideFragment;

/**
 * 引导页 Two: one picture; ViewPagerActivity's swipe on the last page goes on.
 */
public class GuideTwoFragment extends GuideFragment {
    public GuideTwoFragment() {
        init(R.mipmap.guide_two, false);
    }
}
