package com.solnelor.shouqianshou.solnelor.tools;

import android.content.Context;

import com.solnelor.shouqianshou.utils.UserInfoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 未读消息: listens to the chat's unread count, keeps it (UserInfoUtils.getRongUnreadItem) and calls
 * unreadMessage on the main thread each time it is told, so the screen can show its badge. Each
 * screen's own subclass is the listener, so a screen made again replaces its earlier one.
 */
public abstract class MessageUtils implements RongIM.OnReceiveUnreadCountChangedListener {
    private final Context mContext;

    public MessageUtils(Context context) {
        mContext = context;
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(this, Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.CUSTOMER_SERVICE);
    }

    @Override
    public void onMessageIncreased(int count) {
        UserInfoUtils.setRongUnreadItem(mContext, String.valueOf(count));
        unreadMessage();
    }

    protected abstract void unreadMessage();
}
