/*
 * Stand-in for the maker's sharing module (solnelor.com.share.qqshared, not served): turns the QQ
 * SDK's answer into the app's IQQCallBack.
 */
package solnelor.com.share.qqshared;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQUiListener implements IUiListener {
    private final IQQCallBack mCallBack;

    public QQUiListener(Activity activity, IQQCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onComplete(Object response) {
        mCallBack.qqCallBack(IQQCallBack.CallBackType.success);
    }

    @Override
    public void onError(UiError uiError) {
        mCallBack.qqCallBack(IQQCallBack.CallBackType.error);
    }

    @Override
    public void onCancel() {
        mCallBack.qqCallBack(IQQCallBack.CallBackType.cancel);
    }
}
