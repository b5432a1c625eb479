/*
 * Shows one tab of news items, loaded by a POST to the zixun endpoint using the tab's "index"
 * argument. onCreateView injects the views. onActivityCreated then installs the pull-refresh
 * holder, reads the "name" and "index" arguments and starts the first load. Each successful load
 * replaces mGoodsList, rebuilds the adapter and resizes the list. Tapping an item opens
 * ZiXunWebActivity with an article URL built from the item id and user id, plus the item's image,
 * title and memo. Pull-down refresh repeats the same load.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.zhybgarefresh.bga.ZhyBgaRefresh;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ZiXunWebActivity;
import com.solnelor.shouqianshou.solnelor.bean.InformationBean;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetListHeight;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */

public class InforChildFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @InjectView(R.id.m_information_list)
    ListView mInformationList;


    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    /**
     * Never read in the code shown, so every request is sent without a page value.
     */
    private int mPage = 1;



    private CommonAdapter<InformationBean.DataEntity> mAdapter;
    /**
     * Replaced on each successful load. The item click handler reads it by position, so it must
     * stay the list the current adapter was built with.
     */
    private List<InformationBean.DataEntity> mGoodsList = new ArrayList<>();
    String name="";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ZhyBgaRefresh instance becomes the layout's refresh view holder and is kept in
        // mZRefresh, so the refresh callback can close it.
        mZRefresh = new ZhyBgaRefresh(getActivity(), mRefresh, false);
        mRefresh.setRefreshViewHolder(mZRefresh);
        mRefresh.setDelegate(this);
        // The fragment must be given arguments holding "index". A missing value fails at the
        // equals call below.
        name = getArguments().getString("name");

        index=getArguments().getString("index");
        // Swaps "1" and "2" before the value is sent; any other value passes through unchanged.
        if(index.equals("1")){
            index="2";
        }else if(index.equals("2")){
            index="1";
        }
        // By this point onCreateView has injected mRefresh, which getDate passes to the HTTP
        // helper.
        initView();

    }

    String index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infor_child, container, false);
        ButterKnife.inject(this, view);
        return view;
    }



    private void initView() {

        getDate();
    }

    private void getDate() {

        // Posts the swapped index; the same call runs for the first load and for every pull-down
        // refresh.
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(getActivity(), InformationBean.class,
                mRefresh, new IUpdateUI<InformationBean>() {
                    @Override
                    public void update(InformationBean allData, LoadingAndRetryManager retryManager) {

                        // An unsuccessful reply only shows its message, and the list keeps its
                        // previous contents.
                        if (!allData.isSuccess()) {
                            AhTost.toast(getActivity(),allData.getMsg());
                        } else {
                            mGoodsList = allData.getData();
                            // Builds a new adapter for each load instead of notifying the old one.
                            showGoods();

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // Transport failures show the retry view.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/index/zixun", W_RequestParams.myZixun(index), false);
    }

    private void showGoods() {


        mAdapter = new CommonAdapter<InformationBean.DataEntity>(getActivity(), mGoodsList, R.layout.item_zixun) {
            @Override
            public void convert(ViewHolder helper, InformationBean.DataEntity item, int postion) {
                ImageView img=(ImageView) helper.getView(R.id.m_zixun_imgs);
                helper.setImageFix_xy(getActivity(), img, item.getImg());
                helper.setText(R.id.m_title, item.getTitle());
                helper.setText(R.id.m_content,item.getMemo());
                // The marker view is shown only when is_goods equals 2 and hidden for any other
                // value. It is reset on every bind because rows are reused.
                if(item.getIs_goods()==2){
                    helper.setVisibility(R.id.m_biaozhi,View.VISIBLE);
                }else {
                    helper.setVisibility(R.id.m_biaozhi,View.GONE);
                }
            }
        };

        mInformationList.setAdapter(mAdapter);
        // Called after setAdapter and given the same adapter, so the height is computed from the
        // rows just bound.
        SetListHeight.setLvHeight(mInformationList, mAdapter);
        mInformationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intentEssay = new Intent(getActivity(), ZiXunWebActivity.class);
                // The item id and the current user's id are appended as query parameters to the
                // article address.
                intentEssay.putExtra("url", "http://shop.example/api/index/article?id=" + mGoodsList.get(position).getId() + "&user_id=" + UserInfoUtils.getId(getActivity()));
                intentEssay.putExtra("title", "咨询详情");
                intentEssay.putExtra("img",mGoodsList.get(position).getImg());
                intentEssay.putExtra("titles",mGoodsList.get(position).getTitle());
                intentEssay.putExtra("content",mGoodsList.get(position).getMemo());
                // Logs the same address that is passed as the "url" extra.
                Log.e("123","urlhttp://shop.example/api/index/article?id=" + mGoodsList.get(position).getId() + "&user_id=" + UserInfoUtils.getId(getActivity()));

                startActivity(intentEssay);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * The field initializers run during construction, before onActivityCreated assigns this field,
     * so the null here never overwrites the holder.
     */
    private ZhyBgaRefresh mZRefresh = null;


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


        // The indicator is closed through the holder on its own schedule rather than when the
        // request returns, and then the whole list is reloaded.
        mZRefresh.endRefreshOrLoad(1, 1500);
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-down refresh starts a request.
        return false;
    }

}
