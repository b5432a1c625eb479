/*
 * Stand-in for Rong IM's io.rong.imlib.model.Conversation (chat service, not rebuilt here): the
 * conversation types and the names they take in the chat screens' URIs.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system"),
        CUSTOMER_SERVICE("customer_service");

        private final String mName;

        ConversationType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
