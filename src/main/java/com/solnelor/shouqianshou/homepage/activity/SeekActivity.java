/*
 * Search entry screen: loads hot search terms and the user's search history from the server and
 * shows each as a grid of tags. Pressing Enter in the search box or tapping any tag opens
 * SeekResultActivity with the term in the "key" extra. onCreate runs editListener and then
 * initData; initData posts the user id and, on success, fills mHotList and mHistoryList before
 * both grids are rebuilt from them. The clear-history button posts a clear request, and on success
 * it reloads through initData so the grids show the server's new state.
 */
package com.solnelor.shouqianshou.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.homepage.bean.SeekBean;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.view.singletagview.SingleTagView;
import com.solnelor.shouqianshou.utils.view.singletagview.Tag;
import com.solnelor.shouqianshou.utils.view.singletagview.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
@AhView(R.layout.activity_seek)
public class SeekActivity extends BaseActivity {

    @InjectView(R.id.m_cancel)
    TextView mCancel;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_seek)
    EditText mSeek;
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;
    @InjectView(R.id.m_hot_grid)
    SingleTagView mHotGrid;//热门搜索
    @InjectView(R.id.m_history_grid)
    SingleTagView mHistoryGrid;//历史记录
    @InjectView(R.id.m_parent_view)
    LinearLayout mParentView;

    /**
     * Replaced by the server's list on every successful load; the empty list here only matters
     * before the first response.
     */
    private List<SeekBean.DataEntity.SearchListEntity> mHotList = new ArrayList<>();
    /**
     * History titles as plain strings; a null from the server is turned into an empty list in
     * initData.
     */
    private List<String> mHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        editListener();
        initData();
    }

    /**
     * Set in editListener and used by the key listener to hide the keyboard before leaving the
     * screen.
     */
    private InputMethodManager imm = null;

    private void editListener() {
        // This only sets the keyboard's action button; the search itself is started by the Enter
        // key listener below, not by an editor-action callback.
        mSeek.setImeOptions(EditorInfo.IME_ACTION_SEND);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //搜索
        mSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter starts a search, so a single press launches the
                // result screen once; every other key returns false and keeps normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() ==
                                KeyEvent.ACTION_DOWN) {
                    String seek = mSeek.getText().toString().trim();
                    // Input is trimmed first, so "   " counts as empty; returning true consumes
                    // the key without leaving the screen.
                    if (seek.equals("")) {
                        toast("搜索内容不能为空");
                        return true;
                    }
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // SeekResultActivity reads this "key" extra in its initView and puts it back
                    // into its own search box.
                    Intent intent = new Intent(SeekActivity.this, SeekResultActivity.class);
                    intent.putExtra("key", seek);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {

        // Sends the user id to the search index endpoint; the response is parsed as SeekBean and
        // routed to update on a reply or to sendFail otherwise.
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, SeekBean.class, mParentView, false, new IUpdateUI<SeekBean>() {
            @Override
            public void update(SeekBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                // A reply with success false only shows its message; the lists and grids are left
                // as they were.
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }

                // Only the first element of the response data is read, for both the hot list and
                // the history list.
                mHotList = allData.getData().get(0).getSearchList();

                mHistoryList = allData.getData().get(0).getSearchRecord();

                // History may come back null; replacing it with an empty list keeps the size check
                // and the loop in showHistoryData working.
                if (mHistoryList == null) {
                    mHistoryList = new ArrayList<>();
                }

                // The empty view appears only when both lists are empty; if just one has entries,
                // both grids are built and the other simply gets no tags.
                if (mHistoryList.size() == 0 && mHotList.size() == 0) {
                    loadingAndRetryManager.showEmpty();
                    return;
                }
                showHotData();
                showHistoryData();
                loadingAndRetryManager.showContent();

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // Any failed request switches to the retry view and leaves the current lists
                // alone.
                loadingAndRetryManager.showRetry();
            }
        }).post("http://shop.example/api/search/index", Z_RequestParams.seek(UserInfoUtils.getId(this)), true);
    }

    //显示搜索历史
    private void showHistoryData() {

        // Each tag's id is its index in mHistoryList and its title is the stored term, for example
        // the third entry gets id 2; every tag starts unchecked.
        List<Tag> mTags = new ArrayList<>();
        mHistoryGrid.setIsSingle(true);
        for (int i = 0; i < mHistoryList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(mHistoryList.get(i));
            tag.setBackgroundResId(R.drawable.seek_history);
            tag.setChecked(false);
            mTags.add(tag);
        }
        mHistoryGrid.setTags(mTags, R.drawable.seek_history, R.layout.item_seek_history);
        // Tapping a history tag opens results for its title, the same way a typed search does.
        mHistoryGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                Intent intent = new Intent(SeekActivity.this, SeekResultActivity.class);
                intent.putExtra("key", tag.getTitle());
                startActivity(intent);
            }
        });
    }

    //显示热门搜索
    private void showHotData() {
        List<Tag> mTags = new ArrayList<>();
        mHotGrid.setIsSingle(true);
        for (int i = 0; i < mHotList.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            // Hot tags show the entity's name; the id is again just its position in mHotList.
            tag.setTitle(mHotList.get(i).getName());
            tag.setBackgroundResId(R.drawable.seek_hot);
            tag.setChecked(false);
            mTags.add(tag);
        }
        mHotGrid.setTags(mTags, R.drawable.seek_hot, R.layout.item_seek_hot);
        // Tapping a hot tag opens results for its title, exactly as with history tags.
        mHotGrid.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isSinggle) {
                Intent intent = new Intent(SeekActivity.this, SeekResultActivity.class);
                intent.putExtra("key", tag.getTitle());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_cancel, R.id.m_cancel_history})
    public void onClick(View view) {
        // Handles the three ids that are wired to this method in the injector.
        switch (view.getId()) {
            case R.id.m_title_return://返 回
                finish();
                break;
            // Clears only the text in the search box; the screen stays open.
            case R.id.m_cancel://清 除
                mSeek.setText("");
                break;
            case R.id.m_cancel_history://删除记录
                cancelHistory();
                break;
        }
    }

    /**
     * 删除搜索记录
     */
    private void cancelHistory() {
        // Asks the server to clear the history for this user id; this call uses the overload
        // without the boolean argument.
        AsyHttpClicenUtils.getNewInstance(mParentView).asyHttpClicenUtils(this, SeekBean.class, mParentView, new IUpdateUI<SeekBean>() {
            @Override
            public void update(SeekBean allData, LoadingAndRetryManager loadingAndRetryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }

                //刷新页面
                initData();

                // This content state is shown right after the reload is started; initData's own
                // callback then picks empty or content when its response arrives.
                loadingAndRetryManager.showContent();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed clear request shows the retry view, and the history shown on screen
                // stays as it was.
                loadingAndRetryManager.showRetry();
            }
        }).post("http://shop.example/api/search/clearresult", Z_RequestParams.cancelHistory(UserInfoUtils.getId(this)), true);
    }
}
