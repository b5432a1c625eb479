/*
 * Shows a confirmation dialog with a confirm and a cancel button whose actions each subclass
 * supplies through btnOnClick and btnOnCancle. onCreate calls inite, which inflates the layout,
 * wires both buttons, blocks dismissal by touching outside and sets the window width to 80% of the
 * screen.
 */
package com.solnelor.shouqianshou.utils.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solnelor.shouqianshou.R;

/**
 * 类描述：切换到会员确认弹窗
 */
public abstract class ChangeVipDialog extends Dialog {
    private Context mContext;

    public ChangeVipDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    /**
     * 初始化界面
     */
    public void inite() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.change__vip_dialog, null);
        setContentView(view);
        Button mBtn = (Button) view.findViewById(R.id.m_btn);
        Button mCancle = (Button) view.findViewById(R.id.m_cancle);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither click handler dismisses the dialog itself; the subclass callbacks must
                // do so if that is wanted.
                btnOnCancle();
            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOnClick();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        setCanceledOnTouchOutside(false);

        // Truncated to int, e.g. a 1080-pixel-wide screen gives 864 pixels; the height is left as
        // the window had it.
        lp.width = (int) (metrics.widthPixels * 0.80); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);
    }

    public abstract void btnOnClick();
    public abstract void btnOnCancle();
}
