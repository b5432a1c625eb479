/*
 * Builds the review screen from the order's intent extras and shows one list row per goods id,
 * each with an image, a row of tappable stars and a text box. Each row's choices are kept in
 * mStars and mContents, which are indexed by row position. Star taps and text edits write into
 * them as they happen. commit reads them back, one map per row, turns them into JSON and posts it
 * with the user id and the order id. The answer's message is toasted, and the screen closes only
 * when the answer reports success.
 */
package com.solnelor.shouqianshou.personage.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.http.url.W_Url;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.utils.AssessBeanUtils;
import com.solnelor.shouqianshou.personage.utils.recyclerviewadapter.RecycleCommAdapter;
import com.solnelor.shouqianshou.personage.utils.recyclerviewadapter.RecycleHolder;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价: one row per goods of the order ("imgs" and "id" comma-joined in the same order, and
 * "order_id"), each with a score of 1 to 5 stars (5 until tapped) and a text; submit sends them
 * all (user/ordercomment) and closes the screen.
 */
@AhView(R.layout.activity_assess)
public class AssessActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_assess_list)
    RecyclerView mAssessList;
    @InjectView(R.id.m_assess_commit)
    Button mAssessCommit;

    private String order_id = "";
    /**
     * Goods ids in intent order. This is the adapter's data and the source of each row's id at
     * submit.
     */
    private List<String> mIds;
    /**
     * Read by row position, so it needs at least as many entries as mIds.
     */
    private String[] mImgs;
    /** Per goods row: the row (out index) and its tapped star (in index, 0 to 4). */
    private List<AssessBeanUtils> mStars = new ArrayList<>();
    /**
     * Text per row, by position. It starts as empty strings, so an untouched box is sent as "".
     */
    private String[] mContents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("发表评价");
        order_id = getIntent().getStringExtra("order_id");
        // Example: id "12,15" gives two rows, position 0 for 12 and position 1 for 15. imgs is
        // split the same way and matched by position.
        mIds = Arrays.asList(getIntent().getStringExtra("id").split(","));
        mImgs = getIntent().getStringExtra("imgs").split(",");
        mContents = new String[mIds.size()];
        for (int i = 0; i < mIds.size(); i++) {
            AssessBeanUtils bean = new AssessBeanUtils();
            // Index 4 is the fifth star, so a row that is never tapped submits 5.
            bean.setBean(i, 4);
            mStars.add(bean);
            mContents[i] = "";
        }
        mAssessList.setLayoutManager(new LinearLayoutManager(this));
        mAssessList.setAdapter(new RecycleCommAdapter<String>(this, mIds, R.layout.item_assess) {
            @Override
            public void convert(RecycleHolder holder, String id, final int postion) {
                ImageLoad.loadImgDefault(mContext, (ImageView) holder.itemView.findViewById(R.id.m_assess_img), mImgs[postion]);
                final LinearLayout stars = (LinearLayout) holder.itemView.findViewById(R.id.m_assess_stars);
                // Each child's index becomes its star value. Tapping child 2 stores 2 and lights
                // children 0 to 2.
                for (int i = 0; i < stars.getChildCount(); i++) {
                    final int star = i;
                    stars.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStars.get(postion).setBean(postion, star);
                            showStars(stars, star);
                        }
                    });
                }
                // Redraws from the stored choice, so a reused row view shows this row's score and
                // not the last one drawn into it.
                showStars(stars, mStars.get(postion).getInIndex());
                ((EditText) holder.itemView.findViewById(R.id.m_assess_content)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the latest full text of the box. Nothing is trimmed or checked
                        // here.
                        mContents[postion] = s.toString();
                    }
                });
            }
        });
    }

    /** Lights the stars up to and including the given one. */
    private void showStars(LinearLayout stars, int star) {
        // Example: star 2 with five children sets children 0, 1 and 2 to myorder_star_on and
        // children 3 and 4 to myorder_star_off.
        for (int i = 0; i < stars.getChildCount(); i++) {
            ((ImageView) stars.getChildAt(i)).setImageResource(i <= star ? R.mipmap.myorder_star_on : R.mipmap.myorder_star_off);
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_assess_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_assess_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        List<Map<String, Object>> comment = new ArrayList<>();
        for (AssessBeanUtils bean : mStars) {
            // LinkedHashMap keeps the keys in insertion order: id, stars, content.
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("id", mIds.get(bean.getOutIndex()));
            // The stored index plus one, so indices 0 to 4 become 1 to 5 stars.
            one.put("stars", bean.getInIndex() + 1);
            one.put("content", mContents[bean.getOutIndex()]);
            comment.add(one);
        }
        // Parses the answer as BaseBean. Only a success closes the screen; otherwise the user
        // keeps the entries and sees msg.
        AsyHttpClicenUtil<BaseBean> asy = new AsyHttpClicenUtil<>(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                toast(allData.getMsg());
                if (allData.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
            }
        });
        // The comment list goes as one JSON string, for example
        // [{"id":"12","stars":5,"content":""}], together with the user id and order_id.
        asy.post(W_Url.URL_ORDER_ASSESS, W_RequestParams.orderComment(UserInfoUtils.getId(this), order_id,
                new Gson().toJson(comment)), false);
    }
}
