/*
 * Declares an activity whose only behavior is BaseActivity's onCreate. Its AhView annotation names
 * activity_successful, and it adds no views or handlers.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.os.Bundle;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

@AhView(R.layout.activity_successful)
public class SuccessfulActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
