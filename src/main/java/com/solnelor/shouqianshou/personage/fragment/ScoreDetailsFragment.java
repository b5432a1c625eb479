/*
 * Loads a points goods' picture-and-text page with a POST to jifenshop/details and shows it in
 * mContent, the HTML view inherited from DetailsFragment. The request carries the user id from
 * UserInfoUtils and the given goods id. A failed request or an answer with success false shows the
 * retry view. Otherwise the first entry's content is set as HTML.
 */
package com.solnelor.shouqianshou.personage.fragment;

import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.bean.ScoreGoodsBean;
import com.solnelor.shouqianshou.shop.fragment.DetailsFragment;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

/***
 * 积分商品详情: the points goods' picture-and-text details (argument "goodsId"), in the goods
 * details' view.
 */
public class ScoreDetailsFragment extends DetailsFragment {

    /**
     * Replaces the inherited loading with the points goods request; goodsId goes into the request
     * parameters next to the user id.
     */
    @Override
    protected void initData(String goodsId) {
        AsyHttpClicenUtils.getNewInstance(mContent).asyHttpClicenUtils(getActivity(), ScoreGoodsBean.class, mContent, new IUpdateUI<ScoreGoodsBean>() {
            @Override
            public void update(ScoreGoodsBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    retryManager.showRetry();
                } else {
                    // Runs only when success is true, and relies on data holding at least one
                    // entry, since get(0) on an empty list throws.
                    mContent.setHtml(allData.getData().get(0).getContent());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {
                // Failures reported by the HTTP client arrive here instead of in update, and show
                // the same retry view as an unsuccessful answer.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/jifenshop/details", Z_RequestParams.goods(UserInfoUtils.getId(getActivity()), goodsId), true);
    }
}
