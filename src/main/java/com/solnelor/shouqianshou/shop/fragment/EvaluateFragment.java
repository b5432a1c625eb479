/*
 * Shows a product's reviews: an overall praise rate and impression, a count for each class (good,
 * middle, poor), a tag strip with a sliding underline, and a list of reviews for the chosen class.
 * After the views are bound, onActivityCreated runs initView, which reads the goods id, seeds the
 * per-class list, page and has-more maps, and calls initData to post a request for the current
 * class. The response fills the header through fillBaseData, adds the items to that class's list
 * and rebuilds the list adapter in showData. Tapping a class tab goes through onClick and
 * setSelectTextColor, which changes mType, moves the underline and requests again.
 */
package com.solnelor.shouqianshou.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ImageActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.personage.utils.SetGridHeight;
import com.solnelor.shouqianshou.shop.bean.GoodsEvaluateBean;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.ZhyGoodsEvaluateTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 查看商品评论
 */
public class EvaluateFragment extends Fragment {


    @InjectView(R.id.m_null_praisez)
    TextView mNullPraisez;
    @InjectView(R.id.m_praise_progress)
    ProgressBar mPraiseProgress;
    @InjectView(R.id.m_praise_percent)
    TextView mPraisePercent;
    @InjectView(R.id.m_impression)
    TextView mImpression;
    @InjectView(R.id.m_good)
    TextView mGood;
    @InjectView(R.id.m_middle)
    TextView mMiddle;
    @InjectView(R.id.m_tag)
    ZhyGoodsEvaluateTagView mTag;
    @InjectView(R.id.m_image_index)
    ImageView mImageIndex;
    @InjectView(R.id.m_poor)
    TextView mPoor;
    @InjectView(R.id.m_evaluate_list)
    ListView mEvaluateList;
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;
    /**
     * Read once from the fragment arguments and sent with every review request.
     */
    private String mGoodsId;
    /**
     * X offset where the underline image rests after the last animation; the next animation starts
     * from here.
     */
    private int mCurrentPosition = 0;//起始位置
    private boolean isData = false;

    /***
     * 评论列表页码
     */
    private int mPage = 1;

    /**
     * These keys are both the type value sent in the request and the keys of the three per-class
     * maps.
     */
    private final String KEY_GOOD = "good";
    private final String KEY_MIDDLE = "middle";
    private final String KEY_POOR = "poor";
    /**
     * The selected class; initData requests it, and the response callback checks against it before
     * applying data.
     */
    private String mType = KEY_GOOD;//当前评论类型
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mGoodList = new ArrayList<>();
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mMiddleList = new ArrayList<>();
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mPoorList = new ArrayList<>();
    private CommonAdapter<GoodsEvaluateBean.DataEntity.ListEntity> mAdapter = null;

    /***
     * 当前状态的所有集合
     */
    private Map<String, List<GoodsEvaluateBean.DataEntity.ListEntity>> mListMap = new HashMap<>();

    /***
     * 当前状态的页码
     */
    private Map<String, Integer> mPageMap = new HashMap<>();

    /**
     * Per class, whether another page may follow: a page with 8 or more items sets true, a shorter
     * non-empty page sets false.
     */
    private Map<String, Boolean> mIsDataMap = new HashMap<>();

    private LoadingAndRetryManager mViewManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Fields must be bound before initView touches them; onActivityCreated runs after
        // onCreateView, which keeps that order.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // getArguments() must not be null here; if there is no goodsId, mGoodsId stays null and is
        // sent as such.
        if (getArguments().getString("goodsId") != null) {
            mGoodsId = getArguments().getString("goodsId");
        }
        // When the tag view reports its initial width value, the underline slides there from
        // offset 0.
        mTag.setOnInitListener(new ZhyGoodsEvaluateTagView.OnInitListener() {
            @Override
            public void initWidth(int width) {
                setUnderline(width);
            }
        });
        // The maps are filled before initData because the response callback reads them by mType; a
        // missing page key would make the int comparison unbox null and throw.
        mListMap.put(KEY_GOOD,mGoodList);
        mListMap.put(KEY_MIDDLE,mMiddleList);
        mListMap.put(KEY_POOR,mPoorList);
        mPageMap.put(KEY_GOOD, 1);
        mPageMap.put(KEY_MIDDLE, 1);
        mPageMap.put(KEY_POOR, 1);
        mIsDataMap.put(KEY_GOOD, true);
        mIsDataMap.put(KEY_MIDDLE, true);
        mIsDataMap.put(KEY_POOR, true);
        initData();
    }

    /***
     * 请求当前类型的评论数据
     */
    private void initData() {
        // Captures the class at request time so the callback can tell whether the user switched
        // tabs while the request was in flight.
        final String type = mType;
        AsyHttpClicenUtils.getNewInstance(mEvaluateList)
                .asyHttpClicenUtils(getActivity(), GoodsEvaluateBean.class, mEvaluateList, new IUpdateUI<GoodsEvaluateBean>() {
                    @Override
                    public void update(GoodsEvaluateBean allData, LoadingAndRetryManager retryManager) {
                        // An answer for a type the user has since left is dropped; the chosen
                        // type's own request fills its list.
                        if (!type.equals(mType)) {
                            return;
                        }
                        mViewManager=retryManager;
                        if (!allData.isSuccess()) {
                            BaseActivity.toast(allData.getMsg());
                        } else {
                            //item 正常填充数据
                            fillBaseData(allData);
                            // On page 1 the class's list is emptied first, so the new response
                            // replaces old items instead of adding to them.
                            if (mPageMap.get(mType) == 1) {
                                mListMap.get(mType).clear();
                            }
                            List<GoodsEvaluateBean.DataEntity.ListEntity> item = new ArrayList<>();
                            // Only the first element of data carries the reviews and the header
                            // figures.
                            item = allData.getData().get(0).getList();
                            // An empty first page shows the empty view; an empty later page only
                            // marks that no more data follows.
                            if (item.size() == 0) {
                                if (mPageMap.get(mType) == 1) {
                                    retryManager.showEmpty();
                                    mIsDataMap.put(mType, true);
                                }else{
                                    mIsDataMap.put(mType, false);
                                }
                            }else{
                                mListMap.get(mType).addAll(item);

                                if (item.size() >= 8) {
                                    mIsDataMap.put(mType, true);
                                }else{
                                    mIsDataMap.put(mType, false);
                                }
                                // The adapter is rebuilt over the class's whole list, so the view
                                // shows everything loaded for that class.
                                showData();
                                retryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {
                        // On failure only the retry view is shown; the header and lists keep their
                        // previous contents.
                        retryManager.showRetry();
                    }
                }).post("http://api.example/api/goods/evaluate", Z_RequestParams.getGoodsEvaluate(mGoodsId, mType, mPage + ""), true);
    }

    private void fillBaseData(GoodsEvaluateBean allData) {
        // praise is a fraction: 0.873 becomes 87 by truncation and is shown as "87%".
        mPraiseProgress.setProgress((int) (allData.getData().get(0).getPraise() * 100.0));
        mPraisePercent.setText((int) (allData.getData().get(0).getPraise() * 100.0) + "%");
        // A praise of zero or below is shown as a full 100% instead.
        if(allData.getData().get(0).getPraise()<=0){
            mPraiseProgress.setProgress(100);
            mPraisePercent.setText("100%");
        }
        mImpression.setText(allData.getData().get(0).getImpression());
        mGood.setText("好评(" + allData.getData().get(0).getEvaluate_number().getGood() + ")");
        mMiddle.setText("中评(" + allData.getData().get(0).getEvaluate_number().getMiddle() + ")");
        mPoor.setText("差评(" + allData.getData().get(0).getEvaluate_number().getPoor() + ")");
    }

    private void showData() {
        // The adapter wraps the current class's list itself, so items added to that list later are
        // the ones it displays.
        mAdapter = new CommonAdapter<GoodsEvaluateBean.DataEntity.ListEntity>(getActivity(), mListMap.get(mType), R.layout.item_goods_evaluate_list) {
            @Override
            public void convert(ViewHolder helper, GoodsEvaluateBean.DataEntity.ListEntity item, int position) {
                helper.setText(R.id.m_content, item.getContent());
                if (item.getUser_name() != null) {
                    // Names of 11 or more characters keep the first 3 characters and everything
                    // from index 8 on: "abcdefghijk" becomes "abc*****ijk".
                    if (item.getUser_name().length() >= 11) {
                        helper.setText(R.id.m_user, item.getUser_name().substring(0, 3) + "*****"
                                + item.getUser_name().substring(8));
                    } else {
                        helper.setText(R.id.m_user, item.getUser_name());
                    }
                } else {
                    helper.setText(R.id.m_user, "");
                }
                helper.setText(R.id.m_time, item.getCreated_at());
                RatingBar rb = (RatingBar) helper.getView(R.id.m_score);
                // The score goes through its text form; text that is not a number makes parseFloat
                // throw NumberFormatException.
                rb.setRating(Float.parseFloat("" + item.getGoods_num()));
                setImage((GridView) helper.getView(R.id.m_grid), item.getComment_img());
            }
        };
        mEvaluateList.setAdapter(mAdapter);
    }

    private void setImage(GridView view, String comment_img) {
        //图片地址以逗号隔开，最多显示4张
        List<String> list = new ArrayList<>();
        // Splitting "a.jpg,,b.jpg," and dropping empty pieces gives [a.jpg, b.jpg]; a null
        // comment_img throws on split.
        for (String img : comment_img.split(",")) {
            if (!img.equals("")) {
                list.add(img);
            }
        }
        if (list.size() <= 0) {
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            // Removing index 4 until the size is 4 keeps only the first four images.
            while (list.size() > 4) {
                list.remove(4);
            }
            String image="";
            // Joins the kept addresses with ";" after each one, e.g. "a.jpg;b.jpg;", for the image
            // viewer.
            for (String s:list) {
               image+=s+";";
            }
            final String image2=image;
            CommonAdapter<String> adapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_goods_evaluate_grid) {
                public void convert(com.solnelor.shouqianshou.utils.adapter.ViewHolder helper, String item, int position) {
                    ImageLoad.loadImgDefault(getActivity(), (ImageView) helper.getView(R.id.m_image), item);
                    helper.getView(R.id.m_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getActivity(), ImageActivity.class);
                            // The viewer gets all kept images plus the tapped one's index as text,
                            // so it can open at that image.
                            intent.putExtra("url",image2);
                            intent.putExtra("position",position+"");
                            startActivity(intent);
                        }
                    });
                }

            };
            view.setAdapter(adapter);
            SetGridHeight.setGvHeight(view, adapter, 4);
        }
    }

    @OnClick({R.id.m_good, R.id.m_middle, R.id.m_poor})
    public void onClick(View view) {
        // Ids other than the three tabs fall through and do nothing.
        switch (view.getId()) {
            case R.id.m_good:
                setSelectTextColor(KEY_GOOD);
                break;
            case R.id.m_middle:
                setSelectTextColor(KEY_MIDDLE);
                break;
            case R.id.m_poor:
                setSelectTextColor(KEY_POOR);
                break;
        }
    }

    private void setSelectTextColor(String type) {
        int pink = 0xffff579e;
        int gray = 0xff333333;
        // Tapping the tab that is already selected returns without recoloring or a new request.
        if (!mType.equals(type)) {
            mType = type;
            mGood.setTextColor(mType.equals(KEY_GOOD) ? pink : gray);
            mMiddle.setTextColor(mType.equals(KEY_MIDDLE) ? pink : gray);
            mPoor.setTextColor(mType.equals(KEY_POOR) ? pink : gray);
            // Indices 0, 1 and 2 stand for good, middle and poor; the value mTag.selectPosition
            // returns becomes the underline's target offset.
            if(mType.equals(KEY_GOOD)){
                setUnderline(mTag.selectPosition(0));
            }
            if(mType.equals(KEY_MIDDLE)){
                setUnderline(mTag.selectPosition(1));
            }
            if(mType.equals(KEY_POOR)){
                setUnderline(mTag.selectPosition(2));
            }
            // The old class's request may still answer, but its callback drops the result because
            // mType no longer matches.
            initData();
        }
    }


    /***
     * 平移动画
     *
     * @param goIndex 移动到目标位置
     */
    private void setUnderline(int goIndex) {
        // Moves only along X, from the last resting offset to goIndex, with Y fixed at 0.
        Animation animation = new TranslateAnimation(mCurrentPosition, goIndex, 0, 0);
        animation.setDuration(500);
        // fillAfter keeps the image at its end point, and storing goIndex makes the next slide
        // start there, e.g. 0 to 200, then 200 to 400.
        animation.setFillAfter(true);
        mImageIndex.startAnimation(animation);
        mCurrentPosition = goIndex;
    }

}
