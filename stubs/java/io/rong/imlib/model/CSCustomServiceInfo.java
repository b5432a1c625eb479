/*
 * Stand-in for Rong IM's io.rong.imlib.model.CSCustomServiceInfo (chat service, not rebuilt here):
 * how the user is named to customer service.
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private final String mNickName;

    private CSCustomServiceInfo(String nickName) {
        mNickName = nickName;
    }

    public String getNickName() {
        return mNickName;
    }

    public static class Builder {
        private String mNickName;

        public Builder nickName(String nickName) {
            mNickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(mNickName);
        }
    }
}
