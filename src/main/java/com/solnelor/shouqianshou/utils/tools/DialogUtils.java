package com.solnelor.shouqianshou.utils.tools;

import android.app.Activity;

import com.solnelor.shouqianshou.personage.utils.UIAlertView;

/**
 * Shows a confirm dialog as soon as it is built; each button dismisses it and then calls
 * doClickLeft or doClickRight.
 */
public abstract class DialogUtils {

    public DialogUtils(Activity activity, String title, String message, String leftText, String rightText) {
        final UIAlertView dialog = new UIAlertView(activity, title, message, leftText, rightText);
        dialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                dialog.dismiss();
                doClickLeft();
            }

            @Override
            public void doRight() {
                dialog.dismiss();
                doClickRight();
            }
        });
        dialog.show();
    }

    public abstract void doClickLeft();

    public abstract void doClickRight();
}
