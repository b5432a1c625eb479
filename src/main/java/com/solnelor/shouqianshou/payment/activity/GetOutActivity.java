/*
 * Screen shown after a payment, with two ways out: the back icon closes it and the button opens
 * MainActivity with an index extra.
 */
package com.solnelor.shouqianshou.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;

@AhView(R.layout.activity_get_out)
public class GetOutActivity extends BaseActivity {


    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_btn)
    Button mBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mTitle is used right after super.onCreate, so BaseActivity must already have set the
        // content view from @AhView and bound the fields.
        super.onCreate(savedInstanceState);
        mTitle.setText("支付成功");


    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn:
                // The index extra is the string "0", not an int, and this activity is not finished
                // after MainActivity starts.
                Intent intent = new Intent(this,MainActivity.class);
               intent.putExtra("index","0");
                startActivity(intent);
                break;
            default:
        }
    }

}
