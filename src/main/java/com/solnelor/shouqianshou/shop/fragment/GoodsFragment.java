/*
 * Shows one goods item from a serialized GoodsBean passed in the arguments: an image banner, name,
 * price or price range, an optional discount price, a flash-sale countdown and a horizontal list
 * of group goods. onCreateView inflates and binds the views, and onActivityCreated reads the
 * arguments. fillData then renders the first data entry, calling setBannerData first and
 * showGroupGoods only when group goods exist. Tapping a group item toggles its check and posts the
 * checked list on the default EventBus. onDestroyView stops the banner slide and unbinds the
 * views.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.solnelor.tools.DownTimeUtis;
import com.solnelor.shouqianshou.shop.GroupGoodsAdapter;
import com.solnelor.shouqianshou.shop.bean.GoodsBean;
import com.solnelor.shouqianshou.shop.bean.GroupGoodsBean;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.adapter.BannerBaseAdapter;
import com.solnelor.shouqianshou.utils.adapter.BannerHolder;
import com.solnelor.shouqianshou.utils.tools.ConvertDoubleUtils;
import com.solnelor.shouqianshou.utils.tools.MathUtils;
import com.solnelor.shouqianshou.utils.view.horizontallistView.HorizontalListView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends Fragment {

	@InjectView(R.id.m_banner)
	ViewPager mBanner;
	@InjectView(R.id.m_view_group)
	AutoLinearLayout mViewGroup;
	@InjectView(R.id.m_goods_name)
	TextView mGoodsName;
	@InjectView(R.id.m_price)
	TextView mPrice;
	@InjectView(R.id.m_goods_details)
	TextView mGoodsDetails;
	@InjectView(R.id.m_group_list)
	HorizontalListView mGroupList;
	@InjectView(R.id.m_group_goods)
	LinearLayout mGroupGoods;
	@InjectView(R.id.m_parent_view)
	LinearLayout mParentView;
	private GoodsBean mGoodsBean;
	private String mGoodsId;
	private BannerBaseAdapter<GoodsBean.DataEntity.ImgsEntity> mBannerAdapter = null;
	private GoodsBean.DataEntity.InfoEntity mInfo;
	private List<GoodsBean.DataEntity.GroupGoodsEntity> mGroupGoodsList = new ArrayList<>();
	private GroupGoodsAdapter mGropGoodsAdapter = null;
	private List<GroupGoodsBean> mGroups = new ArrayList<>();

	private List<GoodsBean.DataEntity.SpecEntity> mSpecList = new ArrayList<>();
	private long mCurrentTime = 0;
	@InjectView(R.id.m_down_time)
	TextView mDownTime;
	@InjectView(R.id.m_discount)
	TextView mDiscount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_goods, container, false);
		// Fills the annotated fields, which stay null until this runs and are null again after
		// reset in onDestroyView.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so the injected views exist when initView fills them.
		initView();
	}

	private void initView() {
		// getArguments() is read without a null check, so the fragment must be created with an
		// arguments bundle.
		if (getArguments().getString("goodsId") != null) {
			mGoodsId = getArguments().getString("goodsId");
		}
		// Without a "bean" argument nothing is rendered and the views keep their layout defaults.
		// Only the first data entry is read, so the data list needs at least one entry.
		if (getArguments().getSerializable("bean") != null) {
			mGoodsBean = (GoodsBean) getArguments().getSerializable("bean");
			mCurrentTime = mGoodsBean.getData().get(0).getTime();
			mInfo = mGoodsBean.getData().get(0).getInfo();
			mGroupGoodsList = mGoodsBean.getData().get(0).getGroup_goods();
			mSpecList = mGoodsBean.getData().get(0).getSpec();
			fillData();
		}

	}

	private void fillData() {
		setBannerData();
		mGoodsName.setText(mInfo.getName());
		// Hidden by default. Only the discount check below makes it visible again.
		mDiscount.setVisibility(View.GONE);
		double price1 = 0;
		double price2 = 0;
		// The first two sell prices are taken as the low and high ends of a range. Equal strings
		// collapse to one price, and price2 == 0 means "no range". For example, [12, 30] shows a
		// 12 to 30 range, while [12, 12] shows 12 alone. A single entry is the price alone; with
		// none, price1 stays 0.
		if (mInfo.getSell_price().size() >= 2) {
			price1 = ConvertDoubleUtils.convertDouble("" + mInfo.getSell_price().get(0));
			if (("" + mInfo.getSell_price().get(0))
					.equals("" + mInfo.getSell_price().get(1))) {
				price2 = 0;
			} else {
				price2 = ConvertDoubleUtils.convertDouble("" + mInfo.getSell_price().get(1));
			}
			Log.e("123", "price2" + mInfo.getSell_price().get(1));
			Log.e("123", "price1" + mInfo.getSell_price().get(0));
		} else if (mInfo.getSell_price().size() == 1) {
			price1 = ConvertDoubleUtils.convertDouble("" + mInfo.getSell_price().get(0));
		}
		Log.e("123", "price2" + price2);
		if (price2 != 0) {
			mPrice.setText("￥" + ConvertDoubleUtils.doubleConvertString("" + price1) + "~"
					+ ConvertDoubleUtils.doubleConvertString("" + price2));
		} else {
			mPrice.setText("￥"
					+ ConvertDoubleUtils.doubleConvertString("" + price1));
		}
		// The stored discount is parsed as a price multiplier. A factor below 1, for example 0.8
		// with a price of 12, sends 12 and 0.8 to multiplicationDouble and shows the line. A
		// factor of 1 or more leaves the line hidden.
		if (Double.parseDouble(UserInfoUtils.getDiscount(getActivity())) < 1) {
			if (price2 != 0) {
				mDiscount.setText("折扣价格：￥"
						+ MathUtils.multiplicationDouble(price1, Double
								.parseDouble(UserInfoUtils.getDiscount(getActivity())))
						+ "~"
						+ MathUtils.multiplicationDouble(price2, Double
								.parseDouble(UserInfoUtils.getDiscount(getActivity()))));
			} else {
				mDiscount.setText("折扣价格：￥"
						+ MathUtils.multiplicationDouble(price1, Double
								.parseDouble(UserInfoUtils.getDiscount(getActivity()))));
			}
			mDiscount.setVisibility(View.VISIBLE);
		}
		// 秒杀
		if (mInfo.getBuy_type() == 2) {
			if (mCurrentTime < mInfo.getBuy_end_time()) {
				DownTimeUtis.downTime(mInfo.getBuy_end_time() - mCurrentTime,
						mDownTime);
				DownTimeUtis.downTimeSwitch(true);
				mPrice.setText("￥" + ConvertDoubleUtils.doubleConvertString(mInfo.getBuy_price()));
				// The discount text is replaced even when the factor is 1 or more, but visibility
				// stays as set above. The line therefore still shows only for discounted users.
				mDiscount.setText("折扣价格："
						+ ConvertDoubleUtils.doubleConvertString(""
								+ MathUtils.multiplicationDouble(Double
										.parseDouble(mInfo.getBuy_price()),
										Double.parseDouble(UserInfoUtils.getDiscount(getActivity())))));
			}
		}

		mGoodsDetails.setText(mInfo.getMemo());

		// The group section is hidden when the list is empty, so showGroupGoods and its adapter
		// run only with at least one group good.
		if (mGroupGoodsList.size() == 0) {
			mGroupGoods.setVisibility(View.GONE);
		} else {
			mGroupGoods.setVisibility(View.VISIBLE);
			showGroupGoods();
		}
	}

	private void showGroupGoods() {
		// Rebuilt from scratch on each call. Index 0 is the current item, followed by one entry
		// per group good in order, so list positions match mGroups indices.
		mGroups.clear();
		List<GroupGoodsBean.GroupSpecEntity> list = new ArrayList<>();
		for (int i = 0; i < mSpecList.size(); i++) {
			GroupGoodsBean.GroupSpecEntity spec = new GroupGoodsBean.GroupSpecEntity(
					mSpecList.get(i).getId(),
					mSpecList.get(i).getName(),
					mSpecList.get(i).getType(),
					mSpecList.get(i).getValue());
			list.add(spec);
		}
		// The current item goes first, built from mInfo with the first sell price. The sell price
		// list must therefore be non-empty here.
		mGroups.add(new GroupGoodsBean(true, mInfo.getMarket_price(), 5,
				"" + mInfo.getSell_price().get(0), mInfo.getName(), mInfo.getList_img(),
				-1, list, mInfo.getId(), mInfo.getId()));
		for (int i = 0; i < mGroupGoodsList.size(); i++) {
			List<GroupGoodsBean.GroupSpecEntity> specList = new ArrayList<>();
			for (int j = 0; j < mGroupGoodsList.get(i).getGroup_spec().size(); j++) {
				GroupGoodsBean.GroupSpecEntity spec = new GroupGoodsBean.GroupSpecEntity(
						mGroupGoodsList.get(i).getGroup_spec().get(j).getId(),
						mGroupGoodsList.get(i).getGroup_spec().get(j).getName(),
						mGroupGoodsList.get(i).getGroup_spec().get(j).getType(),
						mGroupGoodsList.get(i).getGroup_spec().get(j).getValue());
				specList.add(spec);
			}

			// Group goods get false and 0 where the current item got true and its market price.
			// They take store_num, price, name, image, id and group_id from their own entry.
			mGroups.add(new GroupGoodsBean(false, 0, mGroupGoodsList.get(i)
					.getStore_num(), mGroupGoodsList.get(i).getPrice(),
					mGroupGoodsList.get(i).getName(), mGroupGoodsList.get(i)
							.getList_img(), mGroupGoodsList.get(i).getId(),
					specList, mGroupGoodsList.get(i).getId(), mGroupGoodsList
							.get(i).getGroup_id()));
		}
		mGropGoodsAdapter = new GroupGoodsAdapter(getActivity(), mGroups);
		mGroupList.setAdapter(mGropGoodsAdapter);
		mGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the current item and cannot be toggled. Clicking it returns
				// without posting anything.
				if (position != 0) {
					mGroups.get(position).setCheck(
							!mGroups.get(position).isCheck());
					mGropGoodsAdapter.notifyDataSetChanged();
				}else {
					return;
				}
				// Every checked entry is collected in list order and posted as one List, so
				// subscribers receive the full current selection after each toggle.
				List<GroupGoodsBean> checkedGroups = new ArrayList<GroupGoodsBean>();
				for (int i = 0; i < mGroups.size(); i++) {
					if (mGroups.get(i).isCheck()) {
						checkedGroups.add(mGroups.get(i));
					}
				}
				EventBus.getDefault().post(checkedGroups);
			}
		});

	}

	private void setBannerData() {
		String img = "";
		// Joins every image's list_img with ';' between entries and none after the last. For
		// example, a.jpg and b.jpg give "a.jpg;b.jpg", and no images leave an empty string.
		for (int i= 0,len = mGoodsBean.getData().get(0).getImgs().size(); i < len; i++) {
			img = img+(i == mGoodsBean.getData().get(0).getImgs().size() - 1 ? mGoodsBean.getData().get(0).getImgs().get(i).getList_img() : mGoodsBean.getData().get(0).getImgs().get(i).getList_img() + ";");
		}
		// The final copy lets the click listener pass the whole joined list to ImageActivity.
		final String image = img;
		// A banner from an earlier call is stopped with closeSlide before a new adapter replaces
		// it.
		if (mBannerAdapter != null) {
			mBannerAdapter.closeSlide();
			mBannerAdapter = null;
		}
		mBannerAdapter = new BannerBaseAdapter<GoodsBean.DataEntity.ImgsEntity>(
				getActivity(), mGoodsBean.getData().get(0).getImgs(), mViewGroup,
				mBanner) {
			@Override
			public void convert(BannerHolder helper,
					final GoodsBean.DataEntity.ImgsEntity item,final int position) {

				// Each page gets a fresh ImageView loaded through the holder. Tapping it opens
				// ImageActivity with the ';'-joined URLs and this page's position as a string.
				ImageView imageView = new ImageView(getActivity());
				helper.setImage(imageView, item.getList_img());
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								ImageActivity.class);
						intent.putExtra("url", image);
						intent.putExtra("position", ""+position);
						startActivity(intent);
					}
				});
			}
		};
		mBanner.setAdapter(mBannerAdapter);
		if (mGoodsBean.getData().get(0).getImgs().size() > 0) {
			// Starts at the image count times 10000, so 3 images give item 30000, far from index
			// 0. The step is skipped when there are no images.
			mBanner.setCurrentItem(mGoodsBean.getData().get(0).getImgs().size() * 10000);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The banner stops sliding with the view it drives; the next view builds a new one.
		if (mBannerAdapter != null) {
			// Stops the slide before the views are unbound below.
			mBannerAdapter.closeSlide();
		}
		// Nulls the injected fields last, so no view references outlive the destroyed view.
		ButterKnife.reset(this);
	}
}
