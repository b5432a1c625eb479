/*
 * Stand-in for Rong IM's io.rong.imlib.model.UserInfo (chat service, not rebuilt here): a chat
 * user's id and name (the portrait is not shown here).
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String mUserId;
    private final String mName;

    public UserInfo(String userId, String name, Uri portraitUri) {
        mUserId = userId;
        mName = name;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }
}
