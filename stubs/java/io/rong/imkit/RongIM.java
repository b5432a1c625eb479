/*
 * Stand-in for Rong IM's io.rong.imkit.RongIM (chat service, not rebuilt here). Started by
 * init (the app's Application); getInstance is null before that. Connecting reports success for a
 * non-empty token. The conversation list and customer-service chat open the app's own rongim
 * screens through the rong://<package>/... intents their manifest entries take, as RongIM does.
 * It holds the conversations that reach it and their unread count (zero until a message arrives),
 * told to the unread listeners on the main thread (one per listener class: a caller's new listener
 * replaces its earlier one). Nothing reaches it from outside: receiveMessage
 * and changeConnectionStatus are where the service's pushes would come in.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static RongIM sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<String, List<String>> mMessages = new LinkedHashMap<>();
    private final Map<String, Integer> mUnread = new LinkedHashMap<>();
    private final Map<String, UserInfo> mUserInfo = new LinkedHashMap<>();
    private final Map<Class<?>, OnReceiveUnreadCountChangedListener> mUnreadListeners = new LinkedHashMap<>();
    private RongIMClient.ConnectionStatusListener mStatusListener;

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    public static void init(Context context) {
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final RongIM im = sInstance;
        im.mMain.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                    return;
                }
                callback.onSuccess(token);
                im.changeConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sInstance.mStatusListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfo.put(userInfo.getUserId(), userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
    }

    public void startConversationList(Context context) {
        open(context, Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist").build());
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        open(context, Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.CUSTOMER_SERVICE.getName())
                .appendQueryParameter("targetId", customerServiceId).appendQueryParameter("title", title).build());
    }

    private static void open(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tells the listener the total unread count now, and again each time it changes, in place of
     * the one of the same class set before.
     */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        mUnreadListeners.put(listener.getClass(), listener);
        final int count = getTotalUnreadCount();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessageIncreased(count);
            }
        });
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (int n : mUnread.values()) {
            total += n;
        }
        return total;
    }

    /** Where the service's message push comes in: the conversation with targetId gets text. */
    public void receiveMessage(String targetId, String text) {
        if (!mMessages.containsKey(targetId)) {
            mMessages.put(targetId, new ArrayList<String>());
            mUnread.put(targetId, 0);
        }
        mMessages.get(targetId).add(text);
        mUnread.put(targetId, mUnread.get(targetId) + 1);
        unreadChanged();
    }

    /** Where the service's connection status comes in; told to the listener on the main thread. */
    public void changeConnectionStatus(final RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mStatusListener != null) {
                    mStatusListener.onChanged(status);
                }
            }
        });
    }

    /** The conversations that have messages, oldest first (for the list screen). */
    public List<String> getConversationIds() {
        return new ArrayList<>(mMessages.keySet());
    }

    /** The messages of the conversation, oldest first (for the conversation screen). */
    public List<String> getMessages(String targetId) {
        List<String> messages = mMessages.get(targetId);
        return messages == null ? new ArrayList<String>() : new ArrayList<>(messages);
    }

    public int getUnreadCount(String targetId) {
        Integer n = mUnread.get(targetId);
        return n == null ? 0 : n;
    }

    /** The conversation was shown: its messages are read. */
    public void clearMessagesUnreadStatus(String targetId) {
        if (getUnreadCount(targetId) > 0) {
            mUnread.put(targetId, 0);
            unreadChanged();
        }
    }

    /** The name the user info cache holds for the id, or the id itself. */
    public String getName(String userId) {
        UserInfo info = mUserInfo.get(userId);
        return info == null ? userId : info.getName();
    }

    private void unreadChanged() {
        final int count = getTotalUnreadCount();
        mMain.post(new Runnable() {
            @Override
            public void run() {
                for (OnReceiveUnreadCountChangedListener listener : new ArrayList<>(mUnreadListeners.values())) {
                    listener.onMessageIncreased(count);
                }
            }
        });
    }
}
