/*
 * Attaches live validators to login fields for password, phone number and verification code. Each
 * setter adds a TextWatcher whose afterTextChanged trims the text, classifies it as empty, valid
 * or invalid, reports the verdict to the caller's listener, and updates a hint TextView and the
 * field background to match. Empty input reports false and hides the hint rather than showing an
 * error. Each call adds another watcher, so calling a setter twice on one field runs both watchers
 * on every edit.
 */
package com.solnelor.shouqianshou.utils.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.utils.FHelperUtil;

/**
 * 命名：LoginUtils
 * 功能：登录验证方法
 */
public class LoginUtils {
    /**
     * Used only by the phone check, which passes it to FHelperUtil.isMobileRight.
     */
    private Context mContext;

    public LoginUtils(Context context) {
        mContext = context;
    }

    /**
     * 监听密码框
     */
    public void setPasswordListener(final EditText edit, final TextView hint, final EditPasswordListener listener) {
        edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
                String editText = s.toString().trim();
                // Any trimmed text of six or more characters counts as valid, e.g. "abc123" passes
                // and "abc12" fails; surrounding spaces do not count toward the length.
                boolean pwd = editText.length() >= 6;
                //空密码
                if (editText.equals("")) {
                    // The listener hears false here too, so it is told the state on every edit,
                    // not only on errors.
                    listener.isPasswordRight(false);
                    hint.setVisibility(View.GONE);
                    edit.setBackgroundResource(R.drawable.login_eidt_bg);
                }

                //密码是正确的
                else if (pwd) {
                    listener.isPasswordRight(true);
                    // Success and error share one hint view, so text, colour and visibility are
                    // all reset on each edit to keep no stale message.
                    hint.setText("正确");
                    hint.setTextColor(0xff3cd21e);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_success);
                } else {//密码是错误的
                    listener.isPasswordRight(false);
                    hint.setText("请输入6-20字符");
                    hint.setTextColor(0xffe40b12);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_erroer);
                }

            }
        });
    }

    /**
     * 监听电话框
     */
    public void setPhoneListener(final EditText edit, final TextView hint, final ImageView phoneCancle, final EditPhoneListener listener) {
        edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
                String editText = s.toString().trim();
                if (editText.equals("")) {
                    // The clear icon depends only on whether the trimmed text is empty, not on
                    // whether the number is valid.
                    phoneCancle.setVisibility(View.GONE);
                } else {
                    phoneCancle.setVisibility(View.VISIBLE);
                }

                // Validity is decided entirely by FHelperUtil.isMobileRight on the trimmed text;
                // it is called even for empty input, whose result the next branch then ignores.
                boolean phoneRight = FHelperUtil.isMobileRight(mContext, editText);
                //空电话
                if (editText.equals("")) {
                    listener.isPhoneRight(false);
                    hint.setVisibility(View.GONE);
                    // Restores the neutral background so an earlier success or error border does
                    // not linger once the field is cleared.
                    edit.setBackgroundResource(R.drawable.login_eidt_bg);
                }

                //电话是正确的
                else if (phoneRight) {
                    listener.isPhoneRight(true);
                    hint.setText("正确");
                    hint.setTextColor(0xff3cd21e);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_success);
                } else {//电话是错误的
                    listener.isPhoneRight(false);
                    hint.setText("请输入11位手机号码");
                    hint.setTextColor(0xffe40b12);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_erroer);
                }

            }
        });
    }

    /**
     * 监听验证码框
     */
    public void setAuthCodeListener(final EditText edit, final TextView hint, final EditAuthCodeListener listener) {
        edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            public void afterTextChanged(Editable s) {
                // Trimming lets " 123456 " pass, while "12345a" or "1234567" fail.
                String editText = s.toString().trim();
                // Exactly six digits pass, as the hint says.
                boolean codeRight = editText.matches("\\d{6}");
                //空验证码
                if (editText.equals("")) {
                    listener.isAuthCodeRight(false);
                    hint.setVisibility(View.GONE);
                    edit.setBackgroundResource(R.drawable.login_eidt_bg);
                }

                //验证码是正确的
                else if (codeRight) {
                    listener.isAuthCodeRight(true);
                    hint.setText("正确");
                    hint.setTextColor(0xff3cd21e);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_success);
                } else {//验证码是错误的
                    listener.isAuthCodeRight(false);
                    hint.setText("验证码为6位数字");
                    hint.setTextColor(0xffe40b12);
                    hint.setVisibility(View.VISIBLE);
                    edit.setBackgroundResource(R.drawable.login_edit_bg_erroer);
                }

            }
        });
    }

    /**
     * Each listener gets one boolean per edit, true only when the current trimmed text passes its
     * check.
     */
    public interface EditPasswordListener {
        void isPasswordRight(boolean isRight);
    }

    public interface EditPhoneListener {
        void isPhoneRight(boolean isRight);
    }

    public interface EditAuthCodeListener {
        void isAuthCodeRight(boolean isRight);
    }
}
