/*
 * Drives the login screen: it reacts to validation results for the phone and password fields,
 * enables the login button only when both pass, and offers password, WeChat and QQ login. Password
 * login posts the entered text once and, on success, stores the returned token, icon and user id
 * and closes the login activity. WeChat login is a chain: WXEntryActivity hands back a code,
 * getToken trades it for an access token and openid, getUserInfo fetches the profile, and
 * weiXinQqRegistLogin registers or logs in with the server. QQ login goes through Tencent: the
 * result in onActivityResult reaches BaseUiListener, which stores the openid and token, then
 * qqLogin fetches the profile, whose reply reaches mHandler and ends in the same
 * weiXinQqRegistLogin call.
 */
package com.solnelor.shouqianshou.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;
import solnelor.com.payment.weixin.login.WeiXinLoginUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.fragment.HomePagerFragment;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.http.operation.Z_RequestParams;
import com.solnelor.shouqianshou.login.activity.AuthCodeLoginActivity;
import com.solnelor.shouqianshou.login.activity.ForgetPasswordActivity;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.login.bean.LoginBean;
import com.solnelor.shouqianshou.login.bean.WeiXinLoginSuccessBean;
import com.solnelor.shouqianshou.login.bean.WeiXinLoginTokenBean;
import com.solnelor.shouqianshou.login.bean.WeiXinLoginUserInfoBean;
import com.solnelor.shouqianshou.personage.utils.LoginListener;
import com.solnelor.shouqianshou.rongim.RongImUtils;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.tools.LoginUtils;
import com.solnelor.shouqianshou.wxapi.WXEntryActivity;
import com.loopj.android.http.RequestParams;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面:fragment
 */
public class LoginFragment extends Fragment {

    /**
     * Bound by LoginFragment$$ViewInjector when onCreateView calls ButterKnife.inject and nulled
     * by ButterKnife.reset in onDestroyView, so these view fields hold views only between those
     * two calls.
     */
    @InjectView(R.id.m_login)
    Button mLogin;
    @InjectView(R.id.m_edit_phone)
    EditText mEditPhone;
    @InjectView(R.id.m_phone_cancel)
    ImageView mPhoneCancel;
    @InjectView(R.id.m_phone_hint)
    TextView mPhoneHint;
    @InjectView(R.id.m_edit_password)
    EditText mEditPassword;
    @InjectView(R.id.m_passowrd_look)
    ImageView mPassowrdLook;
    @InjectView(R.id.m_password_hint)
    TextView mPasswordHint;
    @InjectView(R.id.m_message_login)
    TextView mMessageLogin;
    @InjectView(R.id.m_forget_password)
    TextView mForgetPassword;
    @InjectView(R.id.m_login_wx)
    ImageView mLoginWx;
    @InjectView(R.id.m_login_qq)
    ImageView mLoginQq;
    @InjectView(R.id.m_login_wb)
    ImageView mLoginWb;
    @InjectView(R.id.m_parent)
    LinearLayout mParent;
    /**
     * Created in editListener, where it attaches the phone and password validation callbacks.
     */
    private LoginUtils mLoginUtils;
    /**
     * Latest results reported by the LoginUtils callbacks; isLogin enables the login button only
     * when both are true.
     */
    private boolean mIsPhoneRight = false;
    private boolean mIsPasswordRight = false;
    /**
     * Flipped on every click of the eye icon to alternate the password field's input type.
     */
    private boolean mIsPasswordLook = false;
    /**
     * Static, so one listener is shared by every instance of this fragment; the phone callback
     * calls it without a null check, so setOnPhoneInputListener must run before the user types a
     * number.
     */
    private static LoginListener mPhoneInputListener;//获取所输入的电话号码
    /**
     * Replaced on each QQ button click; initOpenidAndToken and qqLogin use whichever instance was
     * created last.
     */
    private Tencent mTencent;
    /**
     * The same instance is given to mTencent.login and to Tencent.onActivityResultData, so the
     * result delivered in onActivityResult reaches these callbacks.
     */
    private BaseUiListener mUiListener = new BaseUiListener();
    /**
     * Filled in initOpenidAndToken and read when mHandler handles the QQ profile, so it must be
     * set before that profile reply arrives.
     */
    private String mQqOpenid="";//QQ第三方登录openid
    /**
     * Built with the no-argument constructor, so it delivers on the thread that constructs the
     * fragment; qqLogin's callbacks post here with what 0 for the profile JSON, 1 for an error and
     * 2 for a cancel.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                // Only a profile that contains a nickname continues to the server login.
                if (response.has("nickname")) {
                    try {
                        Log.e("QQ登录成功", "昵称:" + response.getString("nickname") + ",,,性别："
                                + response.getString("gender") + ",,,头像地址:"
                                + response.getString("figureurl_qq_2"));
                        // Sends type "3" for QQ. Example: gender "男" becomes sex "1", and any
                        // other gender string becomes "2".
                        weiXinQqRegistLogin(mQqOpenid, "3", response.getString("gender").
                                equals("男") ? "1" : "2", response.getString("nickname"),
                                response.getString("figureurl_qq_2"));
                    } catch (JSONException e) {
                        // A missing gender or figureurl_qq_2 key throws inside the try, so the
                        // chain stops after this log and no server login is sent.
                        Log.e("haha", "JSONException" + e);
                        e.printStackTrace();
                    }
                }
            } else if (msg.what == 1) {
                // Error and cancel replies are only logged; msg.obj holds the fixed text set in
                // qqLogin.
                Log.e("TAG",msg+"") ;
            } else if (msg.what == 2) {
                Log.e("TAG",msg+"") ;
            }
        };
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_login,container,false);
        ButterKnife.inject(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the injected views already exist when the listeners are
        // attached.
        initView();// 初始化页面
        // 请求空数据
        BaseActivity.requestNullData(getActivity(), mParent);
    }
    /**
     * 设置手机号输入监听
     *
     * @param phoneInputListener 接收所输入的手机号
     */
    public static void setOnPhoneInputListener(LoginListener phoneInputListener) {
        // Overwrites the static field, so the last caller's listener is used by all instances.
        mPhoneInputListener = phoneInputListener;
    }
    private void initView() {
        editListener();
    }
    private void editListener() {
        // Builds a new LoginUtils from the host activity each time views are set up.
        mLoginUtils=new LoginUtils(getActivity());
        //判断手机号码是否正确
        mLoginUtils.setPhoneListener(mEditPhone, mPhoneHint, mPhoneCancel, new LoginUtils.EditPhoneListener() {
            @Override
            public void isPhoneRight(boolean isRight) {
                // The flag is stored before isLogin reads it, so the button reflects this latest
                // result.
                mIsPhoneRight=isRight;
                isLogin();
                // Every non-empty value is forwarded trimmed, whether or not it passed validation;
                // an empty field is not dispatched.
                if(!mEditPhone.getText().toString().equals("")){
                    mPhoneInputListener.dispatch(mEditPhone.getText().toString().trim());
                }
            }
        });
        //判断密码长度是否正确
        mLoginUtils.setPasswordListener(mEditPassword, mPasswordHint, new LoginUtils.EditPasswordListener() {
            @Override
            public void isPasswordRight(boolean isRight) {
                mIsPasswordRight=isRight;
                isLogin();
            }
        });
    }
    //判断登录按钮是否可用（可点击）
    private void isLogin() {
        // Example: a phone that passes with a password LoginUtils rejects leaves mIsPasswordRight
        // false, so the button is disabled.
        if(mIsPhoneRight&&mIsPasswordRight){
            mLogin.setEnabled(true);
        }else {
            mLogin.setEnabled(false);
        }
    }
    //解除视图绑定
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so this fragment holds none from the destroyed layout.
        ButterKnife.reset(this);
    }
    @OnClick({R.id.m_phone_cancel, R.id.m_login, R.id.m_passowrd_look, R.id.m_message_login,
            R.id.m_forget_password, R.id.m_login_wx, R.id.m_login_qq, R.id.m_login_wb})
    public void onClick(View view) {
        // Only the eight ids that the injector gives listeners reach this switch, each passed as
        // the clicked view.
        switch (view.getId()) {
            case R.id.m_phone_cancel://清空手机号码
                mEditPhone.setText("");
                break;
            case R.id.m_login://登录
                login();
                break;
            case R.id.m_passowrd_look://查看密码和隐藏密码
                // When the flag is true the field becomes a visible-password type with the open
                // icon; otherwise it becomes masked text with the off icon. The flag flips
                // afterwards, so clicks alternate between the two states.
                if (mIsPasswordLook) {
                    mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPassowrdLook.setImageResource(R.mipmap.login_open);
                } else {
                    mEditPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPassowrdLook.setImageResource(R.mipmap.login_off);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                mEditPassword.setSelection(mEditPassword.length());
                mIsPasswordLook = !mIsPasswordLook;
                break;
            case R.id.m_message_login://验证码登录
                startActivity(new Intent(getActivity(), AuthCodeLoginActivity.class));
                break;
            case R.id.m_forget_password://忘记密码
                startActivity(new Intent(getActivity(), ForgetPasswordActivity.class));
                break;
            case R.id.m_login_wx://微信登录
                // The listener registered next receives the authorization code from
                // WXEntryActivity and starts getToken.
                UserInfoUtils.setLoginHuidiao(true);
                // 微信登录回调
                WXEntryActivity.setWinXinLoginListtener(new WXEntryActivity.WeiXinLoginListener() {
                    @Override
                    public void weiXinCode(String code) {

                        Log.e("123","点击---------1");
                        getToken(code);// 请求微信登录第二步，获取Token

                    }
                });
                // 微信login
                WeiXinLoginUtils login = new WeiXinLoginUtils();
                // Runs after the listener is registered, because the code arrives only through
                // that listener once WeChat answers.
                login.weiXinLogin(getActivity()); // 开始登录
                break;
            //qq登录
            case R.id.m_login_qq:
                // Builds the Tencent instance from the app id resource and starts authorization
                // with this fragment, so the result returns through onActivityResult to
                // mUiListener.
                mTencent=Tencent.createInstance(getResources().getString(R.string.qq_appid),getActivity());
                Log.e("123","点击---------2");
                mTencent.login(this,"all",mUiListener);
                break;
            // 微博登录
            case R.id.m_login_wb:
                // Weibo login only shows a placeholder toast.
                BaseActivity.toast("待开发") ;
                break;
        }
    }
    //登录
    private void login() {
        // 登录初始化
        AsyHttpClicenUtils.getNewInstance(mParent).
                asyHttpClicenUtils(getActivity(), LoginBean.class, mParent,
                        new IUpdateUI<LoginBean>() {
                            // Receives the LoginBean parsed from the reply to the POST of the
                            // current phone and password text.
                            @Override
                            public void update(LoginBean allData, LoadingAndRetryManager retryManager) {
                                // A reply with success false shows the server's message; a
                                // successful reply with null data does nothing.
                                if (!allData.isSuccess()) {
                                    BaseActivity.toast(allData.getMsg());
                                } else {
                                    if (allData.getData() != null) {
                                        BaseActivity.toast("登录成功");
                                        // Only the first element of the data list is read; its
                                        // token is both stored through UserInfoUtils and passed to
                                        // RongImUtils.connectLogin.
                                        UserInfoUtils.setRongToken(getActivity(), allData.getData().get(0).getToken());
                                        UserInfoUtils.setUserIcon(getActivity(), allData.getData().get(0).getImg());
                                        RongImUtils.connectLogin(allData.getData().get(0).getToken());
                                        UserInfoUtils.setId(getActivity(),""+allData.getData().get(0).getUser_id());
                                        // When HomePagerFragment.mIsMain is set, mNewPeoplePacket
                                        // is reset to 0 and MainActivity is started; otherwise
                                        // only the close and event below happen.
                                        if (HomePagerFragment.mIsMain) {
                                            HomePagerFragment.mNewPeoplePacket = 0;
                                            HomePagerFragment.mIsMain = true;
                                            startActivity(new Intent(getActivity(), MainActivity.class));
                                        }
                                        // Closes the login activity through the static reference
                                        // in LoginRegisterActivity, then posts the string
                                        // "HomePagerFragment" on the default EventBus for its
                                        // subscribers.
                                        LoginRegisterActivity.mLoginRegister.finish();
                                        EventBus.getDefault().post("HomePagerFragment");
                                    }
                                }
                            }

                            // Empty: a failed login request changes no state here.
                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                            }

                        }).post("https://shop.example/api/login/dologin",
                Z_RequestParams.toLogin(mEditPhone.getText().toString(), mEditPassword.getText().toString(), "", "0"), true);
    }

    // 微信登录 1
    private void getToken(String code) {
        // 微信登录  -- 第二步获取Token
        AsyHttpClicenUtils.getNewInstance(mLoginWb).
                asyHttpClicenUtils(getActivity(), WeiXinLoginTokenBean.class, mLoginWb, false, new IUpdateUI<WeiXinLoginTokenBean>() {
                    @Override
                    public void update(WeiXinLoginTokenBean allData, LoadingAndRetryManager retryManager) {

                        // A non-null errmsg marks a failed token exchange and ends the chain after
                        // logging; otherwise the access token and openid go on to getUserInfo.
                        if (allData.getErrmsg() != null) {
                            Log.e("微信登录::", "错误码：" + allData.getErrcode());
                        } else {
                            Log.e("微信登录::", "错误码：" + allData.getOpenid());
                            getUserInfo(allData.getAccess_token(), allData.getOpenid());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                    }
                }).get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + getResources().getString(R.string.wxpay_appid)
                + "&secret=" + getResources().getString(R.string.wxdenglu_appkey) + "&code=" + code
                + "&grant_type=authorization_code", new RequestParams(), false);
    }

    // 微信第三步 -- 请求获取UserInfo信息
    private void getUserInfo(String access_token, String openid) {
        // 获取UserInfo
        AsyHttpClicenUtils.getNewInstance(mParent).
                asyHttpClicenUtils(getActivity(), WeiXinLoginUserInfoBean.class, mParent, false, new IUpdateUI<WeiXinLoginUserInfoBean>() {
                    @Override
                    public void update(WeiXinLoginUserInfoBean allData, LoadingAndRetryManager retryManager) {

                        // Same errmsg check as getToken; on success the profile is sent with type
                        // "2" for WeChat. Example: sex 1 becomes "1", while 2 or 0 both become
                        // "2".
                        if (allData.getErrmsg() != null) {
                            Log.e("微信登录::", "错误码：" + allData.getErrcode());
                        } else {
                            weiXinQqRegistLogin(allData.getOpenid(),"2",allData.getSex()==1?"1":"2",
                                    allData.getNickname(),allData.getHeadimgurl()); //微信授权直接注册登录
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                    }
                }).get("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid, new RequestParams(), true);
    }
    /**
     * openId  string 第三方id
     * type  string  第三方登录类型 2:微信 3:QQ
     * sex  string  性别 1 男 2 女
     * nickname  string  昵称
     * img  string  头像
     */
    private void weiXinQqRegistLogin(final String openId, final String type, final String sex, final String nickname, final String img) {       //微信/QQ登录接口
        // The shared last step of WeChat and QQ login; the five arguments are packed by
        // W_RequestParams and posted once.
        AsyHttpClicenUtils.getNewInstance(mParent).
                asyHttpClicenUtils(getActivity(), WeiXinLoginSuccessBean.class, mParent, false, new IUpdateUI<WeiXinLoginSuccessBean>() {
                    @Override
                    public void update(WeiXinLoginSuccessBean allData, LoadingAndRetryManager retryManager) {
                        // A failure toasts the server message; on success the first data entry's
                        // id and token are stored and the token is passed to
                        // RongImUtils.connectLogin.
                        if (!allData.isSuccess()) {
                            Toast.makeText(getActivity(), allData.getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            UserInfoUtils.setId(getActivity(), allData.getData().get(0).getId() + "");
                            UserInfoUtils.setRongToken(getActivity(), allData.getData().get(0).getToken());
                            RongImUtils.connectLogin(allData.getData().get(0).getToken());
                            AhTost.toast(getActivity(), "登陆成功");
                            // Finishes the host activity directly, whereas password login closes
                            // LoginRegisterActivity.mLoginRegister and posts an EventBus event.
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://shop.example/api/login/app_login",
                W_RequestParams.weixinQqLoginRegister(openId, type, sex, nickname, img), false);
    }

    //获取QQ返回的json对象
    public void initOpenidAndToken(JSONObject jsonObject) {
        // Each getString throws when its key is absent and the empty catch ignores it, so a
        // missing access_token or expires_in leaves mQqOpenid at its previous value.
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // The openid is kept even when some value is empty, because only the Tencent setters
            // below are guarded.
            mQqOpenid=openId;
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // Gives mTencent the token and openid that qqLogin reads back through getQQToken.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * QQ登录获取用户信息
     */
    private void qqLogin() {
        // Must run after initOpenidAndToken so mTencent carries this login's token; the three
        // callbacks only wrap their result in a Message for mHandler.
        UserInfo info = new UserInfo(getActivity(), mTencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                Message msg = new Message();
                msg.obj = response;
                msg.what = 0;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(UiError uiError) {
                Message msg = new Message();
                // These fixed strings only end up in mHandler's log output.
                msg.obj = "把手机时间改成获取网络时间";
                msg.what = 1;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel() {
                Message msg = new Message();
                msg.obj = "获取用户信息失败";
                msg.what = 2;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("123","qqLoginonActivityResult");
        // Passes every activity result to the Tencent library with mUiListener, without checking
        // requestCode here.
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener);
    }

    /**
     * 自定义监听器实现IUiListener接口后，需要实现的3个方法
     * onComplete 完成 onError 错误 onCancel 取消
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Log.e("123","qqLoginAAAA");
            // The response is cast to JSONObject, and the openid and token are stored before
            // qqLogin, which needs them.
            initOpenidAndToken((JSONObject) response);
            Log.e("123","qqLoginAAAA");
            qqLogin();
        }

        @Override
        public void onError(UiError uiError) {
            // Failure and cancel only show a toast; no further request follows.
            BaseActivity.toast("登录失败");
        }

        @Override
        public void onCancel() {
            BaseActivity.toast("登录取消");
        }
    }
}
