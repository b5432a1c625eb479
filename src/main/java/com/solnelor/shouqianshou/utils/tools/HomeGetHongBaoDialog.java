package com.solnelor.shouqianshou.utils.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;

/**
 * Tells that the new-user red packet was claimed; its button dismisses the dialog and calls
 * btnOnClick.
 */
public abstract class HomeGetHongBaoDialog extends Dialog {

    public HomeGetHongBaoDialog(Context context, String price) {
        super(context, R.style.UIAlertViewStyle);
        setContentView(R.layout.view_hongbao_dialog);
        ((TextView) findViewById(R.id.m_hongbao_title)).setText("领取成功");
        ((TextView) findViewById(R.id.m_hongbao_message)).setText(price + "元红包已放入您的账户");
        TextView btn = (TextView) findViewById(R.id.m_hongbao_btn);
        btn.setText("知道了");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                btnOnClick();
            }
        });
    }

    public abstract void btnOnClick();
}
