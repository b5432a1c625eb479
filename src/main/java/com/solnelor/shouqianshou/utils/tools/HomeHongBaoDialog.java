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
        this(context, "新人红包", "￥" + price, "立即领取");
    }

    /** The red-packet dialog with its own title, message and button text. */
    protected HomeHongBaoDialog(Context context, String title, String message, String button) {
        super(context, R.style.UIAlertViewStyle);
        setContentView(R.layout.view_hongbao_dialog);
        ((TextView) findViewById(R.id.m_hongbao_title)).setText(title);
        ((TextView) findViewById(R.id.m_hongbao_message)).setText(message);
        TextView btn = (TextView) findViewById(R.id.m_hongbao_btn);
        btn.setText(button);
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
