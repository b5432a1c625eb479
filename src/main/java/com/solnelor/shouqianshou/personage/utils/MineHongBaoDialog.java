package com.solnelor.shouqianshou.personage.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;

/**
 * The mine tab's invitation red packet: its button dismisses the dialog and calls btnOnClick
 * (the caller copies the invitation code).
 */
public abstract class MineHongBaoDialog extends Dialog {

    public MineHongBaoDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
        setContentView(R.layout.view_hongbao_dialog);
        ((TextView) findViewById(R.id.m_hongbao_title)).setText("邀请好友领红包");
        ((TextView) findViewById(R.id.m_hongbao_message)).setText("复制您的邀请码，分享给好友注册");
        TextView btn = (TextView) findViewById(R.id.m_hongbao_btn);
        btn.setText("复制邀请码");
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
