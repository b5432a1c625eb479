/*
 * Stand-in for Rong IM's io.rong.imlib.model.CSCustomServiceInfo (chat service, not rebuilt here):
 * how the user is named to customer service (no one receives it here).
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    public static class Builder {

        public Builder nickName(String nickName) {
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo();
        }
    }
}
