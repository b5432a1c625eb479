package com.solnelor.shouqianshou.solnelor.baseactivity;

import android.support.v4.app.Fragment;

/**
 * 碎片基类: despite its name a support Fragment, the base of the home and category tabs.
 */
public class BaseFragmentActivity extends Fragment {
}
