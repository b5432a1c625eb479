/*
 * Stand-in for Rong IM's io.rong.imkit.fragment.ConversationFragment (chat service, not rebuilt
 * here): shows the title and the messages the RongIM stand-in holds for the conversation its
 * activity was opened with (rong://<package>/conversation/<type>?targetId=..&title=..), and marks
 * them read. No message leaves this machine.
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

import io.rong.imkit.RongIM;

public class ConversationFragment extends Fragment {
    private LinearLayout mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new LinearLayout(getActivity());
        mList.setOrientation(LinearLayout.VERTICAL);
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        Uri uri = getActivity().getIntent().getData();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        mList.removeAllViews();
        line(uri == null ? "" : uri.getQueryParameter("title"));
        if (targetId == null) {
            return;
        }
        for (String message : RongIM.getInstance().getMessages(targetId)) {
            line(message);
        }
        RongIM.getInstance().clearMessagesUnreadStatus(targetId);
    }

    private void line(String text) {
        TextView view = new TextView(getActivity());
        view.setPadding(24, 24, 24, 24);
        view.setText(text);
        mList.addView(view);
    }
}
