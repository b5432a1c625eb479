package com.solnelor.shouqianshou.solnelor.tools;

import android.content.Context;

import com.solnelor.shouqianshou.utils.UserInfoUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 未读消息: listens to the chat's unread count, keeps it (UserInfoUtils.getRongUnreadItem) and calls
 * unreadMessage on the main thread each time it is told, so the screen can show its badge.
 */
public abstract class MessageUtils {

    public MessageUtils(final Context context) {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                UserInfoUtils.setRongUnreadItem(context, String.valueOf(count));
                unreadMessage();
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.CUSTOMER_SERVICE);
    }

    protected abstract void unreadMessage();
}
