package com.solnelor.shouqianshou.utils.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;

/**
 * The new-user red packet offer showing its amount; its button dismisses the dialog and calls
 * btnOnClick (the caller claims the packet).
 */
public abstract class HomeHongBaoDialog extends Dialog {

    public HomeHongBaoDialog(Context context, String price) {
        super(context, R.style.UIAlertViewStyle);
        setContentView(R.layout.view_hongbao_dialog);
        ((TextView) findViewById(R.id.m_hongbao_title)).setText("新人红包");
        ((TextView) findViewById(R.id.m_hongbao_message)).setText("￥" + price);
        TextView btn = (TextView) findViewById(R.id.m_hongbao_btn);
        btn.setText("立即领取");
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
