/*
 * Screen whose content comes from the activity_conversation layout named in @AhView; onCreate adds
 * nothing beyond BaseActivity's setup.
 */
package com.solnelor.shouqianshou.rongim;

import android.os.Bundle;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

@AhView(R.layout.activity_conversation)
public class ConversationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
