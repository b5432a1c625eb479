/*
 * Shows the user's profile page. It inflates the layout, binds views with ButterKnife, and
 * switches between a logged-out look and a logged-in look depending on whether a stored user id
 * exists. For a logged-in user, getDate posts the id to the profile endpoint. The reply fills the
 * avatar, the name, the membership rows chosen by user type, the per-state order counts, the
 * balance passed on to the wallet screen, and the invite code. A String event from EventBus naming
 * this fragment refreshes the data and, once an invite code is known, shows a dialog whose button
 * copies that code. Clickable rows funnel into onClick.
 */
package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.MainActivity;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.solnelor.tools.AhTost;
import com.solnelor.shouqianshou.solnelor.tools.Login;
import com.solnelor.shouqianshou.solnelor.tools.MessageUtils;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.login.activity.LoginRegisterActivity;
import com.solnelor.shouqianshou.personage.activity.account.AccountActivity;
import com.solnelor.shouqianshou.personage.activity.mine.AdviceActivity;
import com.solnelor.shouqianshou.personage.activity.mine.CouponActivity;
import com.solnelor.shouqianshou.personage.activity.mine.JifenShopActivity;
import com.solnelor.shouqianshou.personage.activity.mine.LatelyActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyChangeVipActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyCollectActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyMessageActivity;
import com.solnelor.shouqianshou.personage.activity.mine.MyVIPActivity;
import com.solnelor.shouqianshou.personage.activity.mine.SeetingActivity;
import com.solnelor.shouqianshou.personage.activity.mine.WalletActivity;
import com.solnelor.shouqianshou.personage.activity.order.AddAdressActivity;
import com.solnelor.shouqianshou.personage.activity.order.MyOrderActivity;
import com.solnelor.shouqianshou.personage.bean.PersonalBean;
import com.solnelor.shouqianshou.personage.utils.MineHongBaoDialog;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class PersonageFragment extends Fragment {
    @InjectView(R.id.m_mine_message)
    ImageView mMineMessage;
    @InjectView(R.id.mine_tkd_num)
    TextView mineTkdNum;
    @InjectView(R.id.m_yihe_mine_icon)
    CircleImageView mYiheMineIcon;
    @InjectView(R.id.m_mine_name)
    TextView mMineName;
    int mMessageNum = 0;
    /**
     * mShuohuoNum through mExitNum keep the order counts from the latest successful reply; getDate
     * pushes each one to its badge TextView.
     */
    int mShuohuoNum = 0;
    int mFahuoNum = 0;
    int mPmymentNum = 0;
    int mAssessNum = 0;
    int mExitNum = 0;
    int mShouhuoNum = 0;
    @InjectView(R.id.m_personal_register)
    TextView mPersonalRegister;
    @InjectView(R.id.m_no_login)
    LinearLayout mNoLogin;
    @InjectView(R.id.m_personal_name)
    TextView mPersonalName;
    @InjectView(R.id.m_personal_vip)
    TextView mPersonalVip;
    @InjectView(R.id.m_m_go_login)
    RelativeLayout mMGoLogin;
    @InjectView(R.id.m_mine_deatils)
    AutoLinearLayout mMineDeatils;
    @InjectView(R.id.m_all_order)
    AutoLinearLayout mAllOrder;
    @InjectView(R.id.m_icon1)
    ImageView mIcon1;
    @InjectView(R.id.m_mine_payment_num)
    TextView mMinePaymentNum;
    @InjectView(R.id.m_mine_payment)
    AutoRelativeLayout mMinePayment;
    @InjectView(R.id.m_icon2)
    ImageView mIcon2;
    @InjectView(R.id.m_mine_fahuo_num)
    TextView mMineFahuoNum;
    @InjectView(R.id.m_mine_fahuo)
    AutoRelativeLayout mMineFahuo;
    @InjectView(R.id.m_icon3)
    ImageView mIcon3;
    @InjectView(R.id.m_mine_shouhuo_num)
    TextView mMineShouhuoNum;
    @InjectView(R.id.m_mine_shouhuo)
    AutoRelativeLayout mMineShouhuo;
    @InjectView(R.id.m_icon4)
    ImageView mIcon4;
    @InjectView(R.id.m_mine_pingjia_num)
    TextView mMinePingjiaNum;
    @InjectView(R.id.m_mine_pingjia)
    AutoRelativeLayout mMinePingjia;
    @InjectView(R.id.m_icon5)
    ImageView mIcon5;
    @InjectView(R.id.m_mine_exit_num)
    TextView mMineExitNum;
    @InjectView(R.id.m_mine_tuikuan)
    AutoRelativeLayout mMineTuikuan;
    @InjectView(R.id.m_goin_vips)
    TextView mGoinVips;
    @InjectView(R.id.m_rebate)
    TextView mRebate;
    @InjectView(R.id.m_my_vip)
    AutoLinearLayout mMyVip;
    @InjectView(R.id.m_adress)
    AutoLinearLayout mAdress;
    @InjectView(R.id.m_integral_shop)
    AutoLinearLayout mIntegralShop;
    @InjectView(R.id.m_collect)
    AutoLinearLayout mCollect;
    @InjectView(R.id.m_near_look)
    AutoLinearLayout mNearLook;
    @InjectView(R.id.m_ziaxiankefu)
    AutoLinearLayout mZiaxiankefu;
    @InjectView(R.id.m_chengweiVIP)
    AutoLinearLayout mChengweiVIP;
    @InjectView(R.id.m_settings)
    AutoLinearLayout mSettings;
    @InjectView(R.id.m_noface)
    View mNoface;
    @InjectView(R.id.m_noface1)
    View mNoface1;
    @InjectView(R.id.m_my_qianbao)
    AutoLinearLayout mMyQianbao;
    @InjectView(R.id.m_recent)
    AutoLinearLayout mRecent;
    String mKefu = "";
    @InjectView(R.id.m_my_quan)
    AutoLinearLayout mMyQuan;
    /**
     * Shared by the navigation cases of onClick; each case assigns a new Intent before starting
     * it.
     */
    Intent mIntent;
    /**
     * Balance from the latest reply, as text; it stays empty until a reply arrives, and it is what
     * the wallet screen receives as the "yue" extra.
     */
    String yue = "";
    @InjectView(R.id.m_lie)
    ScrollView mLie;
    /**
     * First data entry of the latest successful reply; showData reads it, and it is null until
     * that reply arrives.
     */
    private PersonalBean.DataEntity personalBean;
    /**
     * Kept so that the dialog's own button handler can cancel it; each initHongBao call replaces
     * it.
     */
    private MineHongBaoDialog mDialog;
    @InjectView(R.id.m_html)
    TextView mHtml;
    @InjectView(R.id.m_ssss)
    LinearLayout mConsumeHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personage, container, false);
        // Binding must come before the login check below, which touches the bound views at once.
        ButterKnife.inject(this, view);
        // Registered per view, matching the unregister in onDestroyView, so String events reach
        // this fragment only while it has views.
        EventBus.getDefault().register(this);
        // An empty stored user id marks a logged-out user. Every badge gets count 0, the default
        // avatar is shown with the login prompt, and member-only rows are hidden. No request is
        // made in that case.
        if (UserInfoUtils.getId(getActivity()).isEmpty()) {
            FHelperUtil.redBoots(mineTkdNum, 0);
            FHelperUtil.redBoots(mMineShouhuoNum, 0);
            FHelperUtil.redBoots(mMineFahuoNum, 0);
            FHelperUtil.redBoots(mMinePaymentNum, 0);
            FHelperUtil.redBoots(mMinePingjiaNum, 0);
            FHelperUtil.redBoots(mMineExitNum, 0);
            mYiheMineIcon.setImageResource(R.mipmap.grzx_tx);
            mNoLogin.setVisibility(View.VISIBLE);
            mMGoLogin.setVisibility(View.GONE);
            mGoinVips.setVisibility(View.GONE);
            mRebate.setVisibility(View.GONE);
            mConsumeHint.setVisibility(View.GONE);
        } else {
            mNoLogin.setVisibility(View.GONE);
            mMGoLogin.setVisibility(View.VISIBLE);
            mGoinVips.setVisibility(View.VISIBLE);
            mRebate.setVisibility(View.VISIBLE);
            mConsumeHint.setVisibility(View.VISIBLE);
            // Only the logged-in path starts the unread-message watcher and the profile request.
            initView();
        }
        return view;
    }

    private void initView() {
        // The anonymous MessageUtils subclass supplies the unread-message callback; the fragment
        // keeps no reference to the instance.
        new MessageUtils(getActivity()) {
            @Override
            protected void unreadMessage() {
                // The view may be gone (reset nulls the bound views) when the count changes.
                if (getView() == null) {
                    return;
                }
                // The unread count is stored as a string and must parse as an integer, or parseInt
                // throws NumberFormatException. A count below 1 hides the badge: "0" hides it, and
                // "3" shows it with the text 3.
                int unreadItem = Integer.parseInt(UserInfoUtils.getRongUnreadItem(getActivity()));
                mineTkdNum.setVisibility(unreadItem < 1 ? View.GONE : View.VISIBLE);
                mineTkdNum.setText(UserInfoUtils.getRongUnreadItem(getActivity()));
            }
        };
        getDate();
    }

    /**
     * Set to MainActivity.MINE by the tab event. The dialog below is gated on this value.
     */
    int indexs = 0;

    /**
     * EventBus calls this on the main thread for each posted String because of its
     * onEventMainThread name. Only the exact text PersonageFragment acts, so other String events
     * pass through untouched.
     */
    public void onEventMainThread(String str) {
        if (str.equals("PersonageFragment")) {
            // Records that this tab is the current one; the dialog condition below reads it.
            indexs = MainActivity.MINE;
            if (!UserInfoUtils.getId(getActivity()).isEmpty()) {
                // A logged-out user has no id to send, so the refresh is skipped.
                getDate();
            }
            // mYqm holds whatever invite code the latest finished reply stored; while it is empty,
            // no dialog is scheduled.
            if (!mYqm.equals("")) {
                if (indexs == MainActivity.MINE) {
                    if (!UserInfoUtils.getId(getActivity()).isEmpty()) {
                        // new Handler() uses the current thread's looper, which is the main thread
                        // here, so initHongBao runs on it 1500 ms after the event.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Not once the view is gone (the user left within the delay).
                                if (getView() != null) {
                                    initHongBao();
                                }
                            }
                        }, 1500);
                    }
                }
            }
        }
    }

    /**
     * Reapplies the logged-in or logged-out layout on each resume, so returning from login, logout
     * or another screen shows the current state. A logged-in user gets a fresh profile request
     * every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoUtils.getId(getActivity()).isEmpty()) {
            mNoLogin.setVisibility(View.VISIBLE);
            mMGoLogin.setVisibility(View.GONE);
            mYiheMineIcon.setImageResource(R.mipmap.grzx_tx);
            FHelperUtil.redBoots(mineTkdNum, 0);
            FHelperUtil.redBoots(mMineShouhuoNum, 0);
            FHelperUtil.redBoots(mMineFahuoNum, 0);
            FHelperUtil.redBoots(mMinePaymentNum, 0);
            FHelperUtil.redBoots(mMinePingjiaNum, 0);
            FHelperUtil.redBoots(mMineExitNum, 0);
            mGoinVips.setVisibility(View.GONE);
            mRebate.setVisibility(View.GONE);
            mConsumeHint.setVisibility(View.GONE);
        } else {
            mNoLogin.setVisibility(View.GONE);
            mMGoLogin.setVisibility(View.VISIBLE);
            mGoinVips.setVisibility(View.VISIBLE);
            mRebate.setVisibility(View.VISIBLE);
            mConsumeHint.setVisibility(View.VISIBLE);
            getDate();
        }
    }

    private void getDate() {
        // The request carries the stored user id, built by W_RequestParams.personal. mLie is
        // handed to the helper both when the instance is made and with the call. The decoded
        // PersonalBean comes back through update.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(getActivity(),
                PersonalBean.class, mLie, new IUpdateUI<PersonalBean>() {
                    @Override
                    public void update(PersonalBean allData, LoadingAndRetryManager retryManager) {
                        // The view may be gone (reset nulls the bound views) when the answer comes.
                        if (getView() == null) {
                            return;
                        }
                        // A successful reply is expected to carry at least one data entry; only
                        // the first one is read.
                        if (allData.isSuccess()) {
                            personalBean = allData.getData().get(0);
                            // showData needs personalBean from the line above, so that assignment
                            // must stay first.
                            showData();
                            mShuohuoNum = allData.getData().get(0).getOrder().getShouhuo();
                            mFahuoNum = allData.getData().get(0).getOrder().getPay();
                            mPmymentNum = allData.getData().get(0).getOrder().getUnpay();
                            mAssessNum = allData.getData().get(0).getOrder().getPingjia();
                            mExitNum = allData.getData().get(0).getOrder().getShouhou();
                            // Stored for the next tab event, which offers the invite-code dialog
                            // only once this value is non-empty.
                            mYqm = allData.getData().get(0).getUser().getYqm();

                            FHelperUtil.redBoots(mMineShouhuoNum, mShuohuoNum);
                            FHelperUtil.redBoots(mMineFahuoNum, mFahuoNum);
                            FHelperUtil.redBoots(mMinePaymentNum, mPmymentNum);
                            FHelperUtil.redBoots(mMinePingjiaNum, mAssessNum);
                            FHelperUtil.redBoots(mMineExitNum, mExitNum);
                            // Concatenating with an empty string turns the balance into text,
                            // whatever its numeric type.
                            yue = "" + allData.getData().get(0).getUser().getAccount();
                            // The consume hint is shown only to user type 1 with consumption below
                            // 400, and it gives the remaining amount. For example, consume 150
                            // shows ¥ followed by 400 − 150 = 250, while consume 400 or more, or
                            // any other type, hides it. This decision overrides the VISIBLE state
                            // set by onResume or onCreateView.
                            if (allData.getData().get(0).getUser().getConsume() < 400) {
                                if (allData.getData().get(0).getUser().getUser_type() == 1) {
                                    mConsumeHint.setVisibility(View.VISIBLE);
                                    mHtml.setText("¥ " + (400 - allData.getData().get(0).getUser().getConsume()));
                                } else {
                                    mConsumeHint.setVisibility(View.GONE);
                                }
                            } else {
                                mConsumeHint.setVisibility(View.GONE);
                            }
                            // Caches the reply's mobile number through UserInfoUtils on every
                            // successful reply.
                            UserInfoUtils.setPhone(getActivity(), allData.getData().get(0).getUser().getMobile());
                        } else {
                            // A reply that is not a success shows its message and leaves the page
                            // as it was.
                            AhTost.toast(getActivity(), allData.getMsg());
                        }
                    }

                    // sendFail has an empty body, so a failed request changes nothing on screen.
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager retryManager) {

                    }
                }).post("https://shop.example/api/user/index", W_RequestParams.personal(UserInfoUtils.getId(getActivity())), true);
    }

    /**
     * Fills the header from personalBean and, by user_type, picks which membership rows and the
     * wallet row are shown. The type is stored for every value, but only types 1, 2 and 3 change
     * visibility; any other type leaves the rows as they were.
     */
    private void showData() {
        Log.e("123", "touxiang" + personalBean.getUser().getNickname());
        ImageLoad.loadImgDefault(getActivity(), mYiheMineIcon, personalBean.getUser().getImg());
        UserInfoUtils.setIsTypes(getActivity(), "" + personalBean.getUser().getUser_type());
        // An empty nickname falls back to the mobile number as the displayed name.
        if (personalBean.getUser().getNickname().equals("")) {
            mPersonalName.setText(personalBean.getUser().getMobile());
        } else {
            mPersonalName.setText(personalBean.getUser().getNickname());
        }
        // Type 1 hides the VIP badge, the VIP row and the wallet, and shows the mChengweiVIP row;
        // the discount and level are stored.
        if (personalBean.getUser().getUser_type() == 1) {
            mPersonalVip.setVisibility(View.GONE);
            mMyVip.setVisibility(View.GONE);
            mNoface.setVisibility(View.GONE);
            mNoface1.setVisibility(View.VISIBLE);
            mChengweiVIP.setVisibility(View.VISIBLE);
            mMyQianbao.setVisibility(View.GONE);
            UserInfoUtils.setDiscount(getActivity(), personalBean.getUser().getDiscount() + "");
            UserInfoUtils.setMyVip(getActivity(), personalBean.getUser().getLevel() + "");
        } else if (personalBean.getUser().getUser_type() == 2) {
            mPersonalVip.setVisibility(View.GONE);
            mMyVip.setVisibility(View.GONE);
            mNoface.setVisibility(View.GONE);
            mNoface1.setVisibility(View.GONE);
            mChengweiVIP.setVisibility(View.GONE);
            mMyQianbao.setVisibility(View.GONE);
        } else if (personalBean.getUser().getUser_type() == 3) {
            mNoface1.setVisibility(View.GONE);
            mChengweiVIP.setVisibility(View.GONE);
            mMyVip.setVisibility(View.VISIBLE);
            mPersonalVip.setVisibility(View.VISIBLE);
            mGoinVips.setVisibility(View.VISIBLE);
            mRebate.setVisibility(View.VISIBLE);
            mNoface.setVisibility(View.VISIBLE);
            mPersonalVip.setText("VIP" + personalBean.getUser().getLevel());
            mGoinVips.setText("VIP" + personalBean.getUser().getLevel());
            mRebate.setText(personalBean.getUser().getDiscount() + "折");

            UserInfoUtils.setDiscount(getActivity(), personalBean.getUser().getDiscount() + "");
            UserInfoUtils.setMyVip(getActivity(), personalBean.getUser().getLevel() + "");
            mMyQianbao.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Invite code from the latest successful reply, empty before that; the event handler tests it
     * and the dialog copies it.
     */
    String mYqm = "";

    private void initHongBao() {
        // Each call builds a fresh dialog and keeps it in mDialog for its button handler.
        mDialog = new MineHongBaoDialog(getActivity()) {
            @Override
            public void btnOnClick() {
                mDialog.cancel();
                // mYqm is read when the button is pressed, so the copied code is the latest one
                // stored. The legacy android.text.ClipboardManager is used to set it.
                ClipboardManager cmb = (ClipboardManager) PersonageFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mYqm);
                BaseActivity.toast("复制成功");
            }
        };
        mDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onCreateView, so no String event
        // reaches a fragment without views; reset then releases the bound views.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * One handler for all the listed ids, told apart by view id. Most cases open their screen only
     * when Login.goLogin(getActivity(), true) returns true. m_mine_name and m_personal_register
     * skip that check and open the login screen directly.
     */
    @OnClick({R.id.m_adress, R.id.m_mine_message, R.id.m_mine_deatils,
            R.id.m_mine_name, R.id.m_personal_register, R.id.m_all_order, R.id.m_mine_payment,
            R.id.m_mine_fahuo, R.id.m_mine_shouhuo, R.id.m_mine_pingjia, R.id.m_mine_tuikuan, R.id.m_my_qianbao, R.id.m_my_vip,
            R.id.m_my_quan, R.id.m_integral_shop, R.id.m_collect, R.id.m_near_look, R.id.m_recent, R.id.m_ziaxiankefu,
            R.id.m_chengweiVIP, R.id.m_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_adress:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), AddAdressActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_message:
                if (Login.goLogin(getActivity(), true)) {
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                }
                break;
            case R.id.m_mine_deatils:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), AccountActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_name:
                // The static flag HomePagerFragment.mIsMain is set before leaving for the login
                // screen, for code outside this class to read.
                HomePagerFragment.mIsMain = true;
                startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                break;
            case R.id.m_personal_register:
                HomePagerFragment.mIsMain = true;
                Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
                // The index extra "1" is the only difference from the m_mine_name case, which
                // opens the same screen without it.
                intent.putExtra("index", "1");
                startActivity(intent);
                break;
            case R.id.m_all_order:
                if (Login.goLogin(getActivity(), true)) {
                    // m_all_order opens the order list with no extras; the five state rows below
                    // add a title and a type from "1" to "5".
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_payment:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    mIntent.putExtra("title", "待付款");
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_fahuo:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    mIntent.putExtra("title", "待发货");
                    mIntent.putExtra("type", "2");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_shouhuo:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    mIntent.putExtra("title", "待收货");
                    mIntent.putExtra("type", "3");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_pingjia:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    mIntent.putExtra("title", "待评价");
                    mIntent.putExtra("type", "4");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_mine_tuikuan:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyOrderActivity.class);
                    mIntent.putExtra("title", "待退款");
                    mIntent.putExtra("type", "5");
                    startActivity(mIntent);
                }
                break;
            case R.id.m_my_qianbao:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), WalletActivity.class);
                    // yue is empty if no profile reply has arrived yet.
                    mIntent.putExtra("yue", yue);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_my_vip:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyVIPActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_my_quan:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), CouponActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_integral_shop:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), JifenShopActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_collect:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyCollectActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_near_look:
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), LatelyActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_recent:
                // 建议反馈
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), AdviceActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_ziaxiankefu:
                // 在线客服
                if (Login.goLogin(getActivity(), true)) {
                    // When RongIM has no instance, the tap does nothing after the login check.
                    if (RongIM.getInstance() != null) {
                        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                        RongIM.getInstance().startCustomerServiceChat(getActivity(), "KEFU_SERVICE_ID", "在线客服", csInfo);
                    }

                }
                break;
            case R.id.m_chengweiVIP:
                // 成为VIP
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), MyChangeVipActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.m_settings:
                // 设置
                if (Login.goLogin(getActivity(), true)) {
                    mIntent = new Intent(getActivity(), SeetingActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }
}
