/*
 * Binds InforChildFragment's list and refresh-layout fields to views found by id in the source.
 * reset nulls both, so no views are held after the fragment's view is destroyed.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;

public class InforChildFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InforChildFragment target, Object source) {
    View view;
    // The description string names the field for the error reported when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.m_information_list, "field 'mInformationList'");
    target.mInformationList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_refresh, "field 'mRefresh'");
    target.mRefresh = (BGARefreshLayout) view;
  }

  public static void reset(InforChildFragment target) {
    target.mInformationList = null;
    target.mRefresh = null;
  }
}
