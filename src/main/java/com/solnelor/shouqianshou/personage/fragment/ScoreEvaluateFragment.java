/*
 * Shows a product's rating summary and a paged list of reviews split into good, middle and poor
 * tabs. initView reads the goods id and sets up per-tab state, then initData posts a request for
 * the selected tab (mType) at that tab's page. Its callback refreshes the summary header, then
 * replaces or extends that tab's list. It records whether more pages may exist and rebuilds the
 * list adapter. A tab click goes through onClick to setSelectTextColor. That switches mType,
 * recolours the tabs, slides the indicator image and reloads. The three maps are keyed by the same
 * three KEY_ strings and must stay in step.
 */
package com.solnelor.shouqianshou.personage.fragment;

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

public class ScoreEvaluateFragment extends Fragment {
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
     * Loading, empty, content and retry view switcher handed over by the latest successful
     * response.
     */
    private LoadingAndRetryManager mViewManager;

    /**
     * Horizontal offset where the indicator image ended its last animation; setUnderline starts
     * the next animation from here.
     */
    private int mCurrentPosition = 0;

    private boolean isData = false;

    private int mPage = 1;

    private final String KEY_GOOD = "good";
    private final String KEY_MIDDLE = "middle";
    private final String KEY_POOR = "poor";

    /**
     * Key of the selected tab. It chooses which list, page number and more-data flag initData and
     * showData use. Starting at good matches the tab shown first.
     */
    private String mType = KEY_GOOD;

    /**
     * One backing list per tab, so switching tabs keeps what each tab already loaded; mListMap
     * reaches them by key.
     */
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mGoodList = new ArrayList<>();
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mMiddleList = new ArrayList<>();
    private List<GoodsEvaluateBean.DataEntity.ListEntity> mPoorList = new ArrayList<>();

    private CommonAdapter<GoodsEvaluateBean.DataEntity.ListEntity> mAdapter = null;

    private String mGoodsId;

    private Map<String, List<GoodsEvaluateBean.DataEntity.ListEntity>> mListMap = new HashMap<>();
    /**
     * Page number to request per tab. A value of 1 makes the next response replace that tab's list
     * instead of appending to it.
     */
    private Map<String, Integer> mPageMap = new HashMap<>();
    /**
     * Per tab, whether another page may still exist.
     */
    private Map<String, Boolean> mIsDataMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Binds the annotated fields and the onClick handler; every field use below depends on
        // this running first.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because the views are bound by now, and initView
        // both touches mTag and fires the first request.
        initView();
    }

    private void initView() {
        // getArguments() must not be null, or this throws. Without a goodsId, mGoodsId stays null
        // and goes into the request as such.
        if (getArguments().getString("goodsId") != null) {
            mGoodsId = getArguments().getString("goodsId");
        }
        // Once the tag view knows its width, it reports that value and the indicator is moved to
        // it.
        mTag.setOnInitListener(new ZhyGoodsEvaluateTagView.OnInitListener() {
            @Override
            public void initWidth(int width) {
                setUnderline(width);
            }
        });
        // All three keys must be registered before initData. The callback looks up mType in each
        // map, and a missing key would fail when unboxing the page number.
        mListMap.put(KEY_GOOD, mGoodList);
        mListMap.put(KEY_MIDDLE, mMiddleList);
        mListMap.put(KEY_POOR, mPoorList);
        mPageMap.put(KEY_GOOD, 1);
        mPageMap.put(KEY_MIDDLE, 1);
        mPageMap.put(KEY_POOR, 1);
        mIsDataMap.put(KEY_GOOD, true);
        mIsDataMap.put(KEY_MIDDLE, true);
        mIsDataMap.put(KEY_POOR, true);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // mEvaluateList is the host for the loading and retry states. The request carries the
        // goods id, the selected tab key and that tab's page as a string.
        AsyHttpClicenUtils.getNewInstance(mEvaluateList)
                .asyHttpClicenUtils(getActivity(), GoodsEvaluateBean.class, mEvaluateList, new IUpdateUI<GoodsEvaluateBean>() {

                    @Override
                    public void update(GoodsEvaluateBean allData, LoadingAndRetryManager retryManager) {
                        // Kept so later code can switch the list between empty, content and retry
                        // states.
                        mViewManager = retryManager;
                        if (!allData.isSuccess()) {
                            // A response flagged unsuccessful only shows its message; the tab's
                            // list and header stay as they were.
                            BaseActivity.toast(allData.getMsg());
                        } else {
                            // The summary header is refreshed on every successful response,
                            // whichever tab asked.
                            fillBaseData(allData);
                            // On page 1 the old items are dropped first, so reloading a tab does
                            // not duplicate them.
                            if (mPageMap.get(mType) == 1) {
                                mListMap.get(mType).clear();
                            }
                            // Only the first data entry is read, so a successful response must
                            // carry at least one.
                            List<GoodsEvaluateBean.DataEntity.ListEntity> list = allData.getData().get(0).getList();
                            if (list.size() == 0) {//没有数据
                                // An empty first page shows the empty view. An empty later page
                                // only marks that no more pages exist.
                                if (mPageMap.get(mType) == 1) {
                                    retryManager.showEmpty();
                                    mIsDataMap.put(mType, true);
                                } else {
                                    mIsDataMap.put(mType, false);
                                }
                            } else {
                                mListMap.get(mType).addAll(list);
                                // A full page is taken to be 8 items: 5 items mark the last page,
                                // 8 mean another may follow.
                                mIsDataMap.put(mType, list.size() < 8 ? false : true);
                                // A new adapter is built on every filled response, so the list
                                // view always shows mType's current list.
                                showData();
                                retryManager.showContent();
                            }
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                        // Any request failure switches to the retry view; loaded lists are kept.
                        retryManager.showRetry();
                    }
                }).post("http://shop.example/api/jifenshop/evaluate", Z_RequestParams.getGoodsEvaluate(mGoodsId, mType,
                "" + mPageMap.get(mType)), true);
    }

    private void fillBaseData(GoodsEvaluateBean allData) {
        // Praise is a fraction scaled to a whole percent by truncation: 0.956 becomes 95, shown as
        // "95%".
        mPraiseProgress.setProgress((int) (allData.getData().get(0).getPraise() * 100));
        mPraisePercent.setText((int) (allData.getData().get(0).getPraise() * 100) + "%");
        mImpression.setText(allData.getData().get(0).getImpression());
        // Tab labels carry their counts from the same response, e.g. a count of 12 renders the
        // label followed by (12).
        mGood.setText("好评(" + allData.getData().get(0).getEvaluate_number().getGood() + ")");
        mMiddle.setText("中评(" + allData.getData().get(0).getEvaluate_number().getMiddle() + ")");
        mPoor.setText("差评(" + allData.getData().get(0).getEvaluate_number().getPoor() + ")");
    }

    /**
     * 得到数据后显示数据
     */
    private void showData() {
        // Wraps the selected tab's own list object, so later addAll calls on that list feed this
        // adapter until the next rebuild.
        mAdapter = new CommonAdapter<GoodsEvaluateBean.DataEntity.ListEntity>
                (getActivity(), mListMap.get(mType), R.layout.item_goods_evaluate_list) {
            @Override
            public void convert(ViewHolder helper, GoodsEvaluateBean.DataEntity.ListEntity item, int position) {
                //评论内容
                helper.setText(R.id.m_content, item.getContent());
                //用户名
                helper.setText(R.id.m_user, item.getUser_name().length() < 10 ? item.getUser_name()
                        : item.getUser_name().substring(0, 4) + "****" + item.getUser_name().substring(8, 10));
                //时间
                helper.setText(R.id.m_time, item.getCreated_at());
                ((RatingBar) helper.getView(R.id.m_score)).setRating(Float.parseFloat("" + item.getGoods_num()));
                setImage((GridView) helper.getView(R.id.m_grid), item.getComment_img());
            }
        };
        mEvaluateList.setAdapter(mAdapter);
    }

    private void setImage(GridView grid, String comment_img) {
        List<String> list = new ArrayList<>();
        // Each non-empty comma-separated entry is passed to the image loader as one image source.
        for(String str : (comment_img == null ? "" : comment_img).split(",")){
            if (!str.equals("")) {
                list.add(str);
            }
        }
        // Reviews without images hide the grid entirely instead of leaving an empty gap.
        if (list.size()<=0){
            grid.setVisibility(View.GONE);
        }else {
            grid.setVisibility(View.VISIBLE);
            // at most 4 images are shown
            while (list.size() > 4) {
                // Removing index 4 repeatedly trims the list to its first four; 6 images need two
                // removals.
                list.remove(4);
            }
            CommonAdapter<String> imageAdapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_goods_evaluate_grid) {
                @Override
                public void convert(ViewHolder helper, String item, int position) {
                    ImageLoad.loadImgDefault(getActivity(), (ImageView) helper.getView(R.id.m_image), item);
                }
            };
            grid.setAdapter(imageAdapter);
            SetGridHeight.setGvHeight(grid,imageAdapter,4);
        }
    }

    /**
     * One handler serves all three tabs, told apart by view id; other ids fall through unhandled.
     */
    @OnClick({R.id.m_good, R.id.m_middle, R.id.m_poor})
    public void onClick(View view) {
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

    private void setSelectTextColor(String key) {
        // Tapping the tab that is already selected does nothing, so no request is repeated.
        if (!mType.equals(key)) {
            mType = key;
            // Only the selected tab gets the first colour constant; the other two get the second.
            mGood.setTextColor(mType.equals(KEY_GOOD) ? 0xFFF8584F : 0xFF333333);
            mMiddle.setTextColor(mType.equals(KEY_MIDDLE) ? 0xFFF8584F : 0xFF333333);
            mPoor.setTextColor(mType.equals(KEY_POOR) ? 0xFFF8584F : 0xFF333333);
            // Tabs map to positions 0, 1 and 2 in the tag view. Its selectPosition returns the
            // offset the indicator slides to.
            if (mType.equals(KEY_GOOD)) {
                setUnderline(mTag.selectPosition(0));
            }
            if (mType.equals(KEY_MIDDLE)) {
                setUnderline(mTag.selectPosition(1));
            }
            if (mType.equals(KEY_POOR)) {
                setUnderline(mTag.selectPosition(2));
            }
            // Reloads for the new tab at that tab's stored page; at page 1 its list is replaced by
            // the response.
            initData();
        }
    }

    /**
     * Slides mImageIndex horizontally from mCurrentPosition to index in pixels over 500 ms. It
     * stays at the end point, which becomes the next starting point.
     */
    private void setUnderline(int index) {
        //第一步：创建位移动画对象，该对象可以使组件从一个位置移动发另一个位置（x,y）
        //fromXDelta:组件移动开始时的位置，横向相对开始位置（原本的位置）0,
        //toXDelta:组件移动结束的位置，相对横向移动之后的位置
        Animation translateIn1 = new TranslateAnimation(mCurrentPosition, index, 0, 0);
        //setDuration:动画执行的时间,ms
        translateIn1.setDuration(500);
        //setFillAfter(true);如果动画执行完成后，组件不会回到初始的位置
        translateIn1.setFillAfter(true);
        //第二步：让组件执行位移动画对象
        mImageIndex.startAnimation(translateIn1);//执行动画
        //第三步：让组件执行位移之后吧最终的位置（x,y）赋值给记录起始位置的变量。
        mCurrentPosition = index;
    }
}
