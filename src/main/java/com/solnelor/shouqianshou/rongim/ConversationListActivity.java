/*
 * Shows the RongIM conversation list under a 消息 title. onCreate binds the views, sets the title,
 * then configures the embedded ConversationListFragment. It caches a display entry for the system
 * sender, registers the logged-in user when a stored id exists, and passes the fragment a URI
 * saying which conversation types are grouped. The back button closes the screen.
 */
package com.solnelor.shouqianshou.rongim;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.other.UrlConstants;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

@AhView(R.layout.activity_conversation_list)
public class ConversationListActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, since init writes to mTitle.
        ButterKnife.inject(this);
        init();
        enterFragment();
    }

    private void init() {
        mTitle.setText("消息");
    }

    /**
     * 加载 会话列表 ConversationListFragment
     */
    private void enterFragment() {

        Uri portraitUri = Uri.parse("http://images.example/image_2016-09-19_16:03:36_3603");
        // Caches a user with id "-1" named 系统消息, so conversations with that id show this name and
        // portrait.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("-1", "系统消息", portraitUri));

        // Skipped when no id is stored; the portrait URI is the configured image base followed by
        // the stored icon path.
        if (!UserInfoUtils.getId(this).equals(""))
            RongIM.getInstance().setCurrentUserInfo(new UserInfo("" + UserInfoUtils.getId(this), "" + UserInfoUtils.getUserName(this),
                    Uri.parse(UrlConstants.getInstance(this).getImgUrl() + UserInfoUtils.getUserIcon(this))));

        // The fragment is found by its id in this activity's layout, not added here.
        ConversationListFragment fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);
    }

    @OnClick(R.id.m_title_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
        }
    }
}
