/*
 * Wallet screen. A list header shows the balance passed in through the "yue" extra, and below it a
 * paged list of balance records comes from the server. getDate posts the current mPage, and its
 * callback either replaces (page 1) or extends mList. The callback also sets isData from the page
 * size and builds the adapter on first use. Pull-down resets mPage to 1 and refetches, while
 * load-more fetches the next page only while isData is true. The header's m_gold_tixian row opens
 * MyRechargeActivity.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.zhybgarefresh.bga.ZhyBgaRefresh;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.personage.bean.QianBaoBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_wallet)
public class WalletActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_jifen_details)
    ListView mJifenDetails;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    private View topView;
    private TextView mJinbiNum;
    /**
     * This is the list passed to the adapter in showData. getDate clears and extends it in place
     * and then notifies the adapter.
     */
    private List<QianBaoBean.DataEntity.ListEntity> mList = new ArrayList<>();
    private CommonAdapter<QianBaoBean.DataEntity.ListEntity> mRecAdapter;
    private QianBaoBean mBean;
    private RelativeLayout mRel;
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    /**
     * The page number sent with the next request. It starts at 1, is reset by pull-down and raised
     * by load-more, and drops to 0 when the first page comes back empty.
     */
    private int mPage = 1;
    String mJifen = "0";
    /**
     * Gates load-more. It stays true while the last page came back with 8 or more rows.
     */
    private boolean isData = true;
    String yue ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yue = getIntent().getStringExtra("yue");
        topView = LayoutInflater.from(this).inflate(R.layout.wallect_topview, null);
        mJinbiNum = (TextView) topView.findViewById(R.id.m_jinbi_num);
        mRel = (RelativeLayout) topView.findViewById(R.id.m_gold_tixian);
        mRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intet = new Intent(WalletActivity.this, MyRechargeActivity.class);
                startActivity(intet);
            }
        });

        // The header is added here, before showData sets any adapter from the callback. Older
        // Android versions require addHeaderView to come before setAdapter.
        mJifenDetails.addHeaderView(topView);
        Log.e("123", "11" + yue);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // The refresh holder and delegate are set before the first fetch. setData then fills the
        // header from yue without waiting for the request.
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mBgfresh, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        mBgfresh.setDelegate(this);
        mTitle.setText("我的钱包");
        getDate();
        setData();

    }

    private void getDate() {
        // The parameters read mPage when getDate is called, so callers must set mPage first.
        AsyHttpClicenUtils.getNewInstance(mBgfresh).asyHttpClicenUtils(this, QianBaoBean.class, mBgfresh,
                new IUpdateUI<QianBaoBean>() {
                    @Override
                    public void update(QianBaoBean allData, LoadingAndRetryManager retryManager) {
                        if (allData.isSuccess()) {
                            // Page 1 clears the list before new rows arrive, so a pull-down
                            // replaces the rows instead of appending to them.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            // Only the first element of getData() is read for rows.
                            List<QianBaoBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                            if (list.size() == 0) {
                                // For an empty first page, the adapter is built over the empty
                                // list and mPage drops to 0, while isData stays true. The next
                                // load-more therefore raises mPage back to 1 and asks for the
                                // first page again. retryManager.showContent is not called in this
                                // branch.
                                if (mPage == 1 && mList.size() == 0) {
                                    showData(mList);
                                    isData = true;
                                    mPage--;
                                } else {
                                    isData = false;
                                }
                            } else {
                                mList.addAll(list);
                                // A page with fewer than 8 rows is taken as the last one. For
                                // example, 8 rows keep isData true, but 5 rows set it false, after
                                // which load-more only shows "没有更多数据".
                                if (list.size() < 8) {
                                    isData = false;
                                } else {
                                    isData = true;
                                }

                                // The adapter is built once, and later pages only notify it.
                                if (mRecAdapter != null) {
                                    mRecAdapter.notifyDataSetChanged();
                                } else {
                                    showData(mList);
                                }
                                retryManager.showContent();
                            }
                        } else {
                            toast(allData.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // A transport failure hands the screen to retryManager's retry view.
                        retryManager.showRetry();
                    }
                }).post("http://api.example/api/user/mymoney", W_RequestParams.getYue(UserInfoUtils.getId(this), mPage + ""), true);
    }


    private void setData() {
        // Shows "¥ " followed by the extra exactly as passed, with no formatting.
        mJinbiNum.setText("¥ " + yue);
    }

    private void showData(List<QianBaoBean.DataEntity.ListEntity> list) {
        mRecAdapter = new CommonAdapter<QianBaoBean.DataEntity.ListEntity>(this, list, R.layout.item_yue_details) {
            @Override
            public void convert(ViewHolder helper, QianBaoBean.DataEntity.ListEntity item, int postion) {
                Log.e("123","" + item.getId());
                helper.setText(R.id.m_item_time, item.getCreated_at());
                helper.setText(R.id.m_style, item.getMemo());
                helper.setText(R.id.m_item_yue, "余额：¥" + item.getAccount());
                // Type 1 gets a "+" sign and one color, and any other type gets "-" and another.
                // The amount is getMoney turned into a string and then passed through
                // ConvertDoubleUtils.
                if (item.getType() == 1) {
                    helper.setText(R.id.m_exit_gold, "+ ¥ " + ConvertDoubleUtils.convertDouble(item.getMoney() + ""));
                    helper.setTextColor(R.id.m_exit_gold, 0xffec6a17);
                } else {
                    helper.setText(R.id.m_exit_gold, "- ¥ " + ConvertDoubleUtils.convertDouble(item.getMoney() + ""));
                    helper.setTextColor(R.id.m_exit_gold, 0xff0069ca);
                }
            }
        };
        // Each call to showData builds and sets a new adapter.
        mJifenDetails.setAdapter(mRecAdapter);


    }


    @OnClick(R.id.m_title_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshOrLoad runs before getDate, so it does not wait on the reply. mPage is then
        // reset to 1, which makes the callback clear mList.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With isData false, no request is sent and only the footer text changes. Otherwise mPage
        // is raised before getDate reads it. In both cases endRefreshOrLoad(2, 1500) runs and true
        // is returned.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getDate();
        }
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        return true;
    }
}
