/*
 * Member screen: a paged list of growth records under a header that shows the user's growth total
 * and a progress bar. onCreate sets up the pull-to-refresh layout, reads the screen metrics into
 * dm and requests the first page. It then inflates the header, keeps references to its views and
 * adds it to the list. Each response handled in getDate fills the header and merges its records
 * into mList according to mPage. Pull-down resets mPage to 1 and refetches, while load-more asks
 * for the next page only while isData says more may exist.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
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
import com.solnelor.shouqianshou.personage.bean.VIPBean;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员
 * VIPBean.DataEntity.ListEntity
 */
@AhView(R.layout.activity_my_vip)
public class MyVIPActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
	@InjectView(R.id.m_title_return)
	ImageView mTitleReturn;
	@InjectView(R.id.m_title)
	TextView mTitle;
	@InjectView(R.id.m_right)
	TextView mRight;
	@InjectView(R.id.m_mine_vip_list)
	ListView mMineVipList;
	private TextView mVipNum;
	private TextView mVip1;
	private TextView mVip2;
	private TextView mVip3;
	private TextView mVip4;
	private TextView mVip5;
    private TextView mMax;
    /**
     * This is the page sent with each request. It starts at 1, and update clears mList only when
     * it is 1.
     */
    private int mPage=1;
    double growth=0;
	private TextView mHuiYu;
	private ProgressBar pbProgressbar;
	@InjectView(R.id.m_bgfresh)
	BGARefreshLayout mBgfresh;
	/**
	 * Set to false when a page comes back short or empty, which stops load-more from sending
	 * further requests.
	 */
	private boolean isData=true;  //判断是否还有数据
	private List<VIPBean.DataEntity.ListEntity> mList=new ArrayList<>();
    private  CommonAdapter<VIPBean.DataEntity.ListEntity> mRecAdapter;
    private  VIPBean mBean;
	private View topView;
	DisplayMetrics dm;
	/**
	 * 自定义的刷新和加载更多
	 */
	private ZhyBgaRefresh mDefineBAGLoadView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


			initViwe();
		topView = LayoutInflater.from(this).inflate(R.layout.myvip_topview, null);
		mVipNum = (TextView) topView.findViewById(R.id.m_vip_num);
		pbProgressbar = (ProgressBar) topView.findViewById(R.id.pb_progressbar);
		mVip1 = (TextView) topView.findViewById(R.id.m_vip1);
		mVip2 = (TextView) topView.findViewById(R.id.m_vip2);
		mVip3 = (TextView) topView.findViewById(R.id.m_vip3);
		mVip4 = (TextView) topView.findViewById(R.id.m_vip4);
		mVip5 = (TextView) topView.findViewById(R.id.m_vip5);
		mMax = (TextView) topView.findViewById(R.id.m_max);
		mHuiYu = (TextView) topView.findViewById(R.id.m_vip_quanyi);


		mMineVipList.addHeaderView(topView);
			mHuiYu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(MyVIPActivity.this,MineVipWebActivity.class);
					startActivity(intent);
				}
			});
	}
	//获取分辨率
	private void getScreenDen() {
		 dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	}
	private  void initViwe(){
		mDefineBAGLoadView = new ZhyBgaRefresh(this, mBgfresh, true);
		mBgfresh.setRefreshViewHolder(mDefineBAGLoadView);
		mBgfresh.setDelegate(this);

			mTitle.setText("我的会员");


		Log.e("123","growth"+growth);
		// getScreenDen runs before getDate because update sizes the progress bar from
		// dm.widthPixels.
		getScreenDen();
	getDate();
	}

private void getDate(){

	AsyHttpClicenUtils.getNewInstance(mBgfresh).asyHttpClicenUtils(this, VIPBean.class, mBgfresh, new IUpdateUI<VIPBean>() {
		@Override
		public void update(VIPBean allData, LoadingAndRetryManager retryManager) {
			if (!allData.isSuccess()) {
				// The exact server message is matched; on that message the stored user id is reset
				// to empty before the message is shown.
				if (allData.getMsg().equals("该账号已禁用")){
					UserInfoUtils.setId(MyVIPActivity.this, "");
				}
				toast(allData.getMsg());
			} else {
				// Page 1 means a first load or a pull-down refresh, so earlier records are dropped
				// instead of appended to.
				if (mPage==1){
					mList.clear();
				}
				// Only the first data entry is read, for the record list, the growth value and the
				// level maximum.
				List<VIPBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
				 growth=allData.getData().get(0).getUser_level().getUser_growth();
				mMax.setText("/"+allData.getData().get(0).getLevel().get(0).getMax_growth());
				// The bar's range is the screen width less 30 pixels; for example, a width of 1080
				// gives a maximum of 1050. FHelperUtil.getPingjun turns growth into a position on
				// that range, and the int cast below drops the fraction.
				double max=dm.widthPixels-30;//总程度
				int progressMax=dm.widthPixels-30;
				double growthWidth = FHelperUtil.getPingjun(max,growth);
					Log.e("123", "总值"+progressMax+"::::::现在的值"+growthWidth);
				pbProgressbar.setMax(progressMax);
				mVipNum.setText(growth+"");
				int progress = (int) growthWidth;
				pbProgressbar.setProgress(progress);
				Log.e("123", "总值"+progressMax+"::::::现在的值"+progress);
				// An empty first page still installs an adapter on the empty list and steps mPage
				// back to 0. The next load-more then asks for page 1 again, which triggers the
				// clear. An empty later page just ends paging.
				if (list.size() == 0) {
					if (mPage == 1&&mList.size()==0){
						showData(mList);
						isData=true;
						mPage--;
					}else {
						isData=false;
					}

				}else {
					mList.addAll(list);
					// Eight is the page size sent in the request, so a page of, say, 5 records is
					// taken as the last one.
					if (list.size()<8){
						isData=false;
					}else {
						isData=true;
					}
					// The adapter is built once over mList. Later pages only notify it, relying on
					// it to read mList's new contents.
					if (mRecAdapter != null) {
						mRecAdapter.notifyDataSetChanged();
					} else {
						showData(mList);
					}
					retryManager.showContent();

				}

			}
		}

		@Override
		public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
			retryManager.showRetry();
		}
	}).post("http://shop.example/api/user/myuser", W_RequestParams.getVip(UserInfoUtils.getId(this), mPage + "", "8"),true);
}

    private void showData(List<VIPBean.DataEntity.ListEntity> list) {
		mRecAdapter = new CommonAdapter<VIPBean.DataEntity.ListEntity>(this,list,R.layout.item_mine_vip) {
            @Override
            public void convert(ViewHolder helper, VIPBean.DataEntity.ListEntity item, int postion) {
				helper.setText(R.id.item_vip_order_time, item.getCreated_at());
				helper.setText(R.id.item_vip_order_num, "购买-订单编号【"+item.getSnid()+"】");
				helper.setText(R.id.itme_grow_num, "+"+item.getGrowth()+"成长值");

            }
        };
        mMineVipList.setAdapter(mRecAdapter);
    }

    /**
     * Maps a growth value to a tier by range. 5001 to 40000 only logs, and 40001 to 60000 changes
     * nothing. 60001 to 100000 sets the vip4 colour on the bar's background, and 100001 to 199999
     * sets the vip5 colour. Values of 5000 or less, or 200000 and above, change nothing. For
     * example, 75000 gives the vip4 colour.
     */
    private void vipProgress(int num) {
		if (num >= 5000 + 1) {
			if (num > 5000 && num < 40000 + 1) {
				Log.e("123", "VIP2" + num);
			} else if (num > 40000 && num < 60000 + 1) {
				// VIP3: background stays unchanged
			} else if (num > 60000 && num < 100000 + 1) {
				Log.e("123", "VIP4" + num);
				pbProgressbar.setBackgroundResource(R.color.vip4);
			}else if (num > 100000 && num < 200000 ) {
				pbProgressbar.setBackgroundResource(R.color.vip5);
			}
		}
    }

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		mDefineBAGLoadView.endRefreshOrLoad(1,1500);
		// mPage goes back to 1 so that update clears the old records before adding the fresh first
		// page.
		mPage=1;
		getDate();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// endRefreshOrLoad below runs in both branches, so the footer is closed whether or not a
		// request was sent. mPage moves on before getDate so the request carries the next page.
		if (!isData){
			mDefineBAGLoadView.setFooterTextOrImage("没有更多数据",false);
		}else{
			mDefineBAGLoadView.setFooterTextOrImage("正在玩命加载中...",true);
			mPage++;
			getDate();
		}
		mDefineBAGLoadView.endRefreshOrLoad(2,1500);
		return true;
	}
	@OnClick(R.id.m_title_return)
	public void onClick() {
		finish();
	}
}
