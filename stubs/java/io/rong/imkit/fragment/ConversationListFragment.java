/*
 * Stand-in for Rong IM's io.rong.imkit.fragment.ConversationListFragment (chat service, not
 * rebuilt here): lists the conversations the RongIM stand-in holds, one line each with the last
 * message and its unread count, or "暂无会话" when there are none.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.RongIM;

public class ConversationListFragment extends Fragment {
    private LinearLayout mList;

    public void setUri(Uri uri) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new LinearLayout(getActivity());
        mList.setOrientation(LinearLayout.VERTICAL);
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        mList.removeAllViews();
        RongIM im = RongIM.getInstance();
        List<String> ids = im.getConversationIds();
        if (ids.isEmpty()) {
            line("暂无会话");
        }
        for (String id : ids) {
            List<String> messages = im.getMessages(id);
            int unread = im.getUnreadCount(id);
            line(im.getName(id) + ": " + messages.get(messages.size() - 1) + (unread > 0 ? " (" + unread + ")" : ""));
        }
    }

    private void line(String text) {
        TextView view = new TextView(getActivity());
        view.setPadding(24, 24, 24, 24);
        view.setText(text);
        mList.addView(view);
    }
}
