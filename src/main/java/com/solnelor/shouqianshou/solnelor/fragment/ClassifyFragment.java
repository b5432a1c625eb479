/*
 * Shows a two-level category browser, with top categories in the left list and second-level
 * categories in the right list. Each right row carries a grid of third-level items. A single POST
 * in initData fills mOneLists with the top entries and flattens all their list1 children, in
 * order, into mTwoLists. setData then builds the adapters. Tapping a left row scrolls the right
 * list to that category's first child, whose flattened index comes from listItemCoun. Grid items
 * open ClassifyActivity, and the search field opens SeekActivity.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseFragmentActivity;
import com.solnelor.shouqianshou.solnelor.bean.ClassifyBean;
import com.solnelor.shouqianshou.homepage.activity.ClassifyActivity;
import com.solnelor.shouqianshou.homepage.activity.SeekActivity;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragmentActivity {


    /**
     * 左侧ListView
     */
    @InjectView(R.id.m_one_list)
    ListView mOneList;
    /**
     * 右侧ListView
     */
    @InjectView(R.id.m_two_List)
    ListView mTwoList;

    /**
     * Passed to AsyHttpClicenUtils in initData both when creating the helper instance and as the
     * view argument of the request.
     */
    @InjectView(R.id.m_parent)
    LinearLayout mParent;

    /**
     * 左侧数据源
     */
    private List<ClassifyBean.DataEntity> mOneLists = new ArrayList<>();
    /**
     * 右侧数据源
     */
    private List<ClassifyBean.DataEntity.List1Entity> mTwoLists = new ArrayList<>();


    /**
     * 左侧Adapter
     */
    private CommonAdapter<ClassifyBean.DataEntity> mOneAdapter = null;
    /**
     * 右侧Adapter
     */
    private CommonAdapter<ClassifyBean.DataEntity.List1Entity> mTwoAdapter = null;

    /**
     * Overwritten every time a right-list row is rendered, so it only refers to the grid adapter
     * built most recently.
     */
    private CommonAdapter<ClassifyBean.DataEntity.List1Entity.List2Entity> mThreeAdapter = null;

    /**
     * Index into mOneLists of the selected left category. It starts at 0, so the first category
     * shows its highlighted image before any tap.
     */
    private int mClickLeftListIndex = 0;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        // Binds the @InjectView fields to views inside this inflated layout; they stay null until
        // this call.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has injected the views, which initData and the adapters rely on.
        initView();
    }

    private void initView() {

        initData();
    }

    /**
     * Called last in setData, once the right list already has its adapter.
     */
    private void listListener() {

        mTwoList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    //获取网络数据
    private void initData() {

        // Posts the current user's id to the category endpoint; the callback below handles both a
        // server reply and a transport failure.
        AsyHttpClicenUtils.getNewInstance(mParent).asyHttpClicenUtils(getActivity(), ClassifyBean.class,
                mParent, new IUpdateUI<ClassifyBean>() {
                    @Override
                    public void update(ClassifyBean allData, LoadingAndRetryManager retryManager) {

                        // A reply flagged unsuccessful shows its message and the retry view. A
                        // successful reply with no categories shows the empty view, and neither
                        // case builds adapters.
                        if (!allData.isSuccess()) {
                            BaseActivity.toast(allData.getMsg());
                            retryManager.showRetry();
                        } else {
                            // Replaces the field, so the adapter and the index helpers read the
                            // newly received list.
                            mOneLists = allData.getData();
                            if (mOneLists.size() == 0) {
                                retryManager.showEmpty();
                            } else {
                                // Cleared first so a repeated load does not append duplicates. For
                                // example, categories with 2 and 3 children give 5 rows: the first
                                // category's children at 0–1, the second's at 2–4.
                                mTwoLists.clear();
                                for (int i = 0; i < mOneLists.size(); i++) {
                                    for (int j = 0; j < mOneLists.get(i).getList1().size(); j++) {
                                        mTwoLists.add(mOneLists.get(i).getList1().get(j));
                                    }
                                }
                                // Adapters are set before showContent, so the lists are filled
                                // when they become visible.
                                setData();
                                retryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                        // Transport failures only show the retry view; the lists keep whatever
                        // they held.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/goods/goodscategory",
                Z_RequestParams.classify(UserInfoUtils.getId(getActivity())), true);
    }

    /**
     * The left adapter, then the right adapter, then the scroll listener. The listener is attached
     * only after data arrives.
     */
    private void setData() {

        setOneData();
        setTwoData();
        listListener();
    }


    private void setOneData() {

        // convert runs for every bound row and attaches a fresh click listener each time, so each
        // position gets its own listener.
        mOneAdapter = new CommonAdapter<ClassifyBean.DataEntity>(getActivity(), mOneLists, R.layout.item_classify_one_list) {
            @Override
            public void convert(ViewHolder helper, final ClassifyBean.DataEntity item, final int position) {

                TextView text = (TextView) helper.getView(R.id.m_name);
                // Only the selected row loads img_color; the others load img. The
                // notifyDataSetChanged in the click handler re-runs convert, which moves the
                // highlight.
                if (mClickLeftListIndex == position) {
                    ImageLoad.loadImgDefault(getActivity(), (ImageView) helper.getView(R.id.m_image), item.getImg_color());
                } else {
                    ImageLoad.loadImgDefault(getActivity(), (ImageView) helper.getView(R.id.m_image), item.getImg());
                }
                text.setText(item.getName());

                helper.getView(R.id.m_rl_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mClickLeftListIndex = position;
                        // Scrolls the right list to the flattened start of the tapped category.
                        // With child counts 2 and 3, tapping position 1 scrolls to row 2, placed
                        // at offset -1 from the top.
                        mTwoList.setSelectionFromTop(listItemCoun(position), -1);
                        mOneAdapter.notifyDataSetChanged();
                    }

                });
            }
        };
        mOneList.setAdapter(mOneAdapter);
    }

    private void setTwoData() {

        // Each right row shows its name and builds its own grid from that row's list2 through
        // setThreeData.
        mTwoAdapter = new CommonAdapter<ClassifyBean.DataEntity.List1Entity>(getActivity(), mTwoLists, R.layout.item_classify_two_list) {
            @Override
            public void convert(ViewHolder helper, final ClassifyBean.DataEntity.List1Entity item, final int position) {

                helper.setText(R.id.m_name, item.getName());
                setThreeData((GridView) helper.getView(R.id.m_grid), item.getList2());
            }
        };
        mTwoList.setAdapter(mTwoAdapter);

    }

    private void setThreeData(GridView view, final List<ClassifyBean.DataEntity.List1Entity.List2Entity> list2) {

        // A new grid adapter is created on every convert call of the right list, including when a
        // row is reused while scrolling.
        mThreeAdapter = new CommonAdapter<ClassifyBean.DataEntity.List1Entity.List2Entity>(getActivity(), list2, R.layout.item_classify_three_list) {
            @Override
            public void convert(ViewHolder helper, final ClassifyBean.DataEntity.List1Entity.List2Entity item, int position) {

                helper.setText(R.id.m_name, item.getName());
                helper.getView(R.id.m_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(getActivity(),ClassifyActivity.class);
                        intent.putExtra("title",item.getName());
                        // The id is appended to "" so the extra is sent as a String.
                        intent.putExtra("id",item.getId()+"");
                        startActivity(intent);
                    }
                });
            }
        };
        view.setAdapter(mThreeAdapter);
        SetGridHeight.setGvHeight(view, mThreeAdapter, 3);
    }

    /**
     * Sums the list1 sizes of all categories before item, giving that category's first row in
     * mTwoLists. Item 0 returns 0; item must not exceed mOneLists.size().
     */
    private int listItemCoun(int item) {

        int count = 0;
        for (int i = 0; i < item; i++) {
            count += mOneLists.get(i).getList1().size();
        }
        return count;
    }

    /**
     * Inverse of listItemCoun: it maps a flattened right-list position to its category index. With
     * sizes 2 and 3, position 3 fails 4≤2 and passes 4≤5, so it returns 1. Positions past the
     * total return 0.
     */
    private int currentItem(int position) {

        int item = 0;
        int listCount = 0;
        for (int i = 0; i < mOneLists.size(); i++) {
            listCount += mOneLists.get(i).getList1().size();
            if (position + 1 <= listCount) {
                item = i;
                break;
            }
        }
        return item;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields so the fragment holds no views from the destroyed layout.
        ButterKnife.reset(this);
    }

    /**
     * Also wired by the generated injector through the search field's click listener.
     */
    @OnClick(R.id.m_seek)
    public void onClick() {

        startActivity(new Intent(getActivity(),SeekActivity.class));
    }
}
