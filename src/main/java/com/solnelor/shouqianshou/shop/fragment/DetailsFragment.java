/*
 * Shows one goods' HTML content inside a support Fragment. onCreateView inflates the layout and
 * binds mContent. onActivityCreated then posts a detail request carrying the user id and the goods
 * id. On success the content of the first data entry's info is rendered as HTML; a false success
 * flag or a send failure shows the retry view instead. onDestroyView releases the bound view.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.shop.bean.GoodsBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/***
 * 商品详情: the goods' picture-and-text details (argument "goodsId").
 */
public class DetailsFragment extends Fragment {

    @InjectView(R.id.m_content)
    protected HtmlTextView mContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only once the view exists, because the request is attached to mContent; a fragment
        // created without arguments makes getArguments() null, and this line throws.
        initData(getArguments().getString("goodsId"));
    }

    protected void initData(String goodsId) {
        AsyHttpClicenUtils.getNewInstance(mContent).asyHttpClicenUtils(getActivity(), GoodsBean.class, mContent, new IUpdateUI<GoodsBean>() {
            @Override
            public void update(GoodsBean allData, LoadingAndRetryManager retryManager) {
                // Only a false success flag leads to retry; on success, data must hold at least
                // one entry with info, or get(0) throws.
                if (!allData.isSuccess()) {
                    retryManager.showRetry();
                } else {
                    mContent.setHtml(allData.getData().get(0).getInfo().getContent());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {
                retryManager.showRetry();
            }
        }).post("http://shop-api.example/api/goods/detail", Z_RequestParams.goods(UserInfoUtils.getId(getActivity()), goodsId), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mContent so the fragment holds no reference to the destroyed view.
        ButterKnife.reset(this);
    }
}
