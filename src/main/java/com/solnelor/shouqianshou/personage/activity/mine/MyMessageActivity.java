/*
 * Lists the user's messages in a pull-to-refresh list, eight per page, with a marker per row
 * chosen by the message status. initView sets up the refresh holder and delegate and calls
 * getDate, and onResume calls it again from page 1. getDate posts the user id and mPage, and its
 * callback replaces or extends mList, sets isData for load-more, and builds the adapter on the
 * first non-empty page. Tapping a row opens MessageWebActivity with that message's id and status.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.solnelor.shouqianshou.personage.bean.MessageBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_message)
public class MyMessageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_mine_message_list)
    ListView mMineMessageList;
    private MessageBean mBean;
    private CommonAdapter<MessageBean.DataEntity.ListEntity> mRecAdapter;
    @InjectView(R.id.m_bgfresh)
    BGARefreshLayout mBgfresh;
    /**
     * Backing list passed to the adapter in showData; the item click listener reads it by
     * position.
     */
    private List<MessageBean.DataEntity.ListEntity> mList = new ArrayList<>();
    /**
     * One-based page sent with each request; reset to 1 by onResume and refresh, raised by
     * load-more.
     */
    private int mPage = 1;
    /**
     * True while another page may exist; load-more reads it to decide whether to request more.
     */
    private boolean isData = true;
    private ZhyBgaRefresh mDefineBAGLoadView = null;
    @InjectView(R.id.m_ll_content)
    LinearLayout mLlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mDefineBAGLoadView = new ZhyBgaRefresh(this, mBgfresh, true);
        mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
        // Footer text shown before any load-more has run.
        mDefineBAGLoadView.setFooterTextOrImage("正在努力加载中...", true);
        mBgfresh.setDelegate(this);
        mTitle.setText("我的消息");
        getDate();

    }

    /**
     * Fetches again from page 1 every time the screen returns to the front. On first start this
     * runs after the request already made in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        getDate();
    }

    @OnClick(R.id.m_title_return)
    public void onClick() {
        finish();
    }

    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mBgfresh).asyHttpClicenUtils(this, MessageBean.class, mBgfresh, new IUpdateUI<MessageBean>() {
            @Override
            public void update(MessageBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    // For this exact server message the stored user id is overwritten with an
                    // empty string before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(MyMessageActivity.this, "");
                    }
                    BaseActivity.toast(allData.getMsg());
                } else {
                    // Page 1 replaces the list, while any later page is appended.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    List<MessageBean.DataEntity.ListEntity> list = allData.getData().getList();
                    if (list.size() == 0) {
                        if (mPage == 1 && mList.size() == 0) {
                            retryManager.showEmpty();
                            isData = true;
                            // An empty first page drops mPage to 0 with isData still true, so the
                            // next load-more raises it back to 1.
                            mPage--;
                        } else {
                            // An empty later page marks the end and keeps the rows already shown.
                            isData = false;
                        }
                    } else {
                        mList.addAll(list);
                        // The request asks for 8 per page, so a shorter page is the last: 8 items
                        // keep isData true, 3 set it false.
                        if (list.size() < 8) {
                            isData = false;
                        } else {
                            isData = true;
                        }
                        if (mRecAdapter != null) {
                            mRecAdapter.notifyDataSetChanged();
                        } else {
                            // Runs once, from the first non-empty page; later pages only notify
                            // this adapter.
                            showData(mList);
                        }
                        retryManager.showContent();
                    }
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                // Network or parse failure shows the retry view over mBgfresh.
                retryManager.showRetry();
            }
        }).post("http://shop.example/api/user/message", W_RequestParams.myMessage(UserInfoUtils.getId(this), "" + mPage, "8"), true);


    }

    private void showData(List<MessageBean.DataEntity.ListEntity> list) {
        // The adapter is given mList itself, the same list the click listener indexes.
        mRecAdapter = new CommonAdapter<MessageBean.DataEntity.ListEntity>(this, list, R.layout.item_mine_message) {
            @Override
            public void convert(ViewHolder helper, MessageBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.item_message_content, item.getTitle());
                helper.setText(R.id.itme_time, item.getCreated_at());
                // Status "1" hides the m_Icon_dian marker. Any other value shows it.
                if (item.getStatus().equals("1")) {
                    helper.getView(R.id.m_Icon_dian).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.m_Icon_dian).setVisibility(View.VISIBLE);
                }
            }
        };
        mMineMessageList.setAdapter(mRecAdapter);
        mMineMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyMessageActivity.this, MessageWebActivity.class);
                // The message id and its status are passed as strings to the message screen.
                intent.putExtra("message_id", "" + mList.get(position).getId());
                intent.putExtra("is_show", "" + mList.get(position).getStatus());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The end of refresh is requested before the data request is sent, so it does not wait for
        // the response.
        mDefineBAGLoadView.endRefreshOrLoad(1, 1500);
        mPage = 1;
        getDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more data the footer says so and no request is made.
        if (!isData) {
            mDefineBAGLoadView.setFooterTextOrImage("没有更多数据", false);
        } else {
            mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...", true);
            mPage++;
            getDate();
        }
        // Load-more is ended in both branches, and returning true in each keeps the layout's
        // load-more step running the same way.
        mDefineBAGLoadView.endRefreshOrLoad(2, 1500);
        return true;
    }
}
