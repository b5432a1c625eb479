/*
 * Builds a two-button confirm dialog from the view_ui_alert layout with the UIAlertViewStyle
 * theme. The constructor fills in the texts and wires both buttons to clickListenerInterface.
 * setClicklistener must therefore be called before either button can be tapped.
 */
package com.solnelor.shouqianshou.personage.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;

/**
 * A confirm dialog: title (hidden when empty), message, and a left and a right button. The
 * buttons only call the listener; the caller dismisses the dialog.
 */
public class UIAlertView extends Dialog {

    /**
     * Null until setClicklistener runs, so a tap before then throws a NullPointerException in
     * onClick.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    public UIAlertView(Context context, String title, String message, String leftText, String rightText) {
        super(context, R.style.UIAlertViewStyle);
        // Must come before the findViewById calls, which search this layout for their views.
        setContentView(R.layout.view_ui_alert);
        TextView tvTitle = (TextView) findViewById(R.id.m_alert_title);
        TextView tvMessage = (TextView) findViewById(R.id.m_alert_message);
        TextView tvLeft = (TextView) findViewById(R.id.m_alert_left);
        TextView tvRight = (TextView) findViewById(R.id.m_alert_right);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, not at construction, so a listener set after the
                // constructor still takes effect.
                clickListenerInterface.doLeft();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doRight();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
