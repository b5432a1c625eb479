/*
 * Shows an information screen with a title bar and a tab strip over a three-page pager.
 * onCreateView inflates the layout and binds the view fields, onActivityCreated then fills the
 * title and builds the pages, and onDestroyView releases the bindings. getTitleDate fills two
 * parallel lists, tab titles and child fragments, which the inner adapter reads by position. Both
 * lists must therefore keep the same order and length.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.tools.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个 资讯的Fragment
 */
public class InformationFragment extends Fragment {
    /**
     * Parallel to mListFrg: entry i is the tab title for page i.
     */
    private List<String> mListTitle = new ArrayList<>();
    private List<Fragment> mListFrg = new ArrayList<>();


    @InjectView(R.id.m_download_frg)
    PagerSlidingTabStrip mDownloadFrg;
    @InjectView(R.id.m_download_vip)
    ViewPager mDownloadVip;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Fields are bound here, before onActivityCreated runs initView, which needs them to be
        // non-null.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitleReturn.setVisibility(View.GONE);
        mTitle.setText("资讯");

        getTitleDate();
    }

    /**
     * Each call sets the three titles and three child pages afresh.
     * Each child gets its position as the string argument "index": "0", "1" or "2".
     */
    private void getTitleDate() {
        // Clearing first keeps a repeated call from growing the lists to six or more entries.
        mListTitle.clear();
        mListFrg.clear();
        mListTitle.add("全部");
        mListTitle.add("产品");
        mListTitle.add("其他");

        for (int i = 0; i < 3; i++) {
            InforChildFragment child = new InforChildFragment();
            Bundle args = new Bundle();
            args.putString("index", "" + i);
            child.setArguments(args);
            mListFrg.add(child);
        }

        // A limit of 3 is above the two neighbours a three-page pager can have, so all three pages
        // stay created while swiping.
        mDownloadVip.setOffscreenPageLimit(3);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        mDownloadVip.setAdapter(new MyAdapter(getChildFragmentManager()));
        // Linking comes after setAdapter, so the pager already holds its pages and titles when the
        // strip is attached.
        mDownloadFrg.setViewPager(mDownloadVip);
        mDownloadFrg.setIndicatorHeight(5);
        mDownloadFrg.setUnderlineHeight(2);
        //分隔线的颜色
        mDownloadFrg.setDividerColor(getResources().getColor(R.color.transparent));
        mDownloadFrg.setIndicatorColor(getResources().getColor(R.color.ecbc14));
        //选中项字体的颜色
        mDownloadFrg.setSelectedTextColor(getResources().getColor(R.color.ecbc14));
        //普通字体的颜色
        mDownloadFrg.setTextColor(getResources().getColor(R.color.Color666666));
        // The size is read as a pixel value, not in scaled units.
        mDownloadFrg.setTextSize(getResources().getDimensionPixelSize(R.dimen.px27));
        mDownloadFrg.setShouldExpand(true);
        mDownloadFrg.setTabBackground(R.drawable.background_tab);
    }

    public class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prepared instance rather than creating one, so each page keeps the
            // "index" argument set in getTitleDate.
            return mListFrg.get(position);
        }

        @Override
        public int getCount() {
            return mListFrg.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListTitle.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the injector's reset. The title and fragment lists are
        // left as they are.
        ButterKnife.reset(this);
    }
}
