/*
 * Shows and edits the account details of the user whose id UserInfoUtils returns. Each time the
 * screen comes to the foreground, it requests the profile, fills the text rows and keeps nickname,
 * sex and email in fields that are handed to the edit screens opened from row clicks. The birthday
 * is changed in place through a date picker that posts the new value in seconds. The avatar goes
 * from a popup (camera or gallery) through onActivityResult, where the chosen or edited image
 * becomes the shared bitmap field. getToken then fetches an upload token, qiNiuUpload sends the
 * bitmap bytes, and initHttp posts the resulting key as the new avatar.
 */
package com.solnelor.shouqianshou.personage.activity.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import solnelor.com.asyhttp.AsyHttpClicenUtils;
import solnelor.com.asyhttp.ExceptionType;
import solnelor.com.asyhttp.IUpdateUI;
import solnelor.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.http.AsyHttpClicenUtil;
import com.solnelor.shouqianshou.http.operation.W_RequestParams;
import com.solnelor.shouqianshou.login.bean.RegisterBean;
import com.solnelor.shouqianshou.personage.activity.mine.ImageEditActivity;
import com.solnelor.shouqianshou.personage.bean.BaseBean;
import com.solnelor.shouqianshou.personage.bean.PersonalDetailsBean;
import com.solnelor.shouqianshou.personage.bean.TokenBean;
import com.solnelor.shouqianshou.personage.utils.PermissionsUtils;
import com.solnelor.shouqianshou.personage.utils.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.shouqianshou.personage.utils.multi_image_selector.utils.BitmapUtils;
import com.solnelor.shouqianshou.utils.FHelperUtil;
import com.solnelor.shouqianshou.utils.UserInfoUtils;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.view.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * description ：账户
 */

@AhView(R.layout.activity_account)
public class AccountActivity extends BaseActivity {
    /**
     * Request code for the ImageEditActivity round trip; it must differ from REQUEST_IMAGE (2) and
     * PHOTO_REQUEST_CAMERA (1) because onActivityResult branches on the code alone.
     */
    public static final int CROP_PICTURE = 999;

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_account_icons)
    CircleImageView mAccountIcons;
    @InjectView(R.id.m_account_names)
    TextView mAccountNames;
    @InjectView(R.id.m_account_nicknames)
    TextView mAccountNicknames;
    @InjectView(R.id.m_account_s)
    TextView mAccountS;
    @InjectView(R.id.m_account_birthdays)
    TextView mAccountBirthdays;
    @InjectView(R.id.m_account_safetys)
    TextView mAccountSafetys;
    @InjectView(R.id.m_account_changephones)
    TextView mAccountChangephones;
    @InjectView(R.id.m_account_emails)
    TextView mAccountEmails;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_account_sex)
    LinearLayout mAccountSex;
    @InjectView(R.id.m_account_birthday)
    LinearLayout mAccountBirthday;
    @InjectView(R.id.m_account_email)
    LinearLayout mAccountEmail;
    @InjectView(R.id.m_account_changephone)
    LinearLayout mAccountChangephone;
    @InjectView(R.id.m_account_safety)
    LinearLayout mAccountSafety;
    @InjectView(R.id.m_account_name)
    LinearLayout mAccountName;
    @InjectView(R.id.m_lie)
    LinearLayout mLie;
    @InjectView(R.id.m_account_icon)
    LinearLayout mAccountIcon;
    @InjectView(R.id.m_account_nickname)
    LinearLayout mAccountNickname;
    @InjectView(R.id.m_email)
    TextView mEmail;
    @InjectView(R.id.m_touxiang)
    TextView mTouxiang;
    @InjectView(R.id.m_yonghu)
    TextView mYonghu;
    @InjectView(R.id.m_xingbie)
    TextView mXingbie;
    @InjectView(R.id.m_chusehgn)
    TextView mChusehgn;
    @InjectView(R.id.m_zhanghu)
    TextView mZhanghu;
    @InjectView(R.id.m_shouji)
    TextView mShouji;
    @InjectView(R.id.m_ceshi)
    TextView mCeshi;

    /**
     * Upload token from the last successful getToken; it stays empty until then, and qiNiuUpload
     * is only reached once it is non-empty.
     */
    private String mToken = "";


    private Intent mIntent;
    Dialog dialog;
    /**
     * Sex code from the profile: 1 and 2 map to the first two labels in getData and anything else
     * to the third; it is passed to MySexActivity as text.
     */
    int mSex = 0;
    String time = "";
    /**
     * Mobile number from the profile, normalised so that a null value becomes an empty string.
     */
    String mphone = "";
    String mNickName = "";
    String mEmails = "";

    private PermissionsUtils mPermissionsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Runs from both onCreate and onResume, so the picker and permission helper are rebuilt and
     * the profile is re-requested whenever the screen returns to the foreground, which brings in
     * edits made in the child activities.
     */
    private void initView() {
        mTitle.setText("账户管理");
        initViewTime();
        mPermissionsUtils = new PermissionsUtils(this);

        getData();
    }

    private void getData(){
        // The request is tied to mLie; sendFail is empty, so on a transport failure the rows keep
        // whatever they showed before.
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, PersonalDetailsBean.class, mLie, new IUpdateUI<PersonalDetailsBean>() {
            @Override
            public void update(PersonalDetailsBean allData, LoadingAndRetryManager retryManager) {
            // A response with isSuccess false only shows its message, and every row is left
            // unchanged.
            if (!allData.isSuccess()){
                toast(allData.getMsg());
            }else {
                // Only the first entry of the data list is read, so a successful response must
                // contain at least one.
                ImageLoad.loadImgDefault(AccountActivity.this,mAccountIcons,allData.getData().get(0).getImg());
                if (allData.getData().get(0).getMobile()==null || allData.getData().get(0).getMobile().equals("")){
                    mphone="";
                }else {
                    mphone=allData.getData().get(0).getMobile();
                }


                mAccountNames.setText(allData.getData().get(0).getMobile());
                mAccountNicknames.setText(allData.getData().get(0).getNickname());
                mNickName=allData.getData().get(0).getNickname();
                mSex=allData.getData().get(0).getSex();
                // Example: sex 1 shows the first label, 2 the second, and 0 or any other value the
                // third.
                mAccountS.setText(allData.getData().get(0).getSex()==1?"男":allData.getData().get(0).getSex()==2?"女":"保密");
                mAccountBirthdays.setText(FHelperUtil.getStrTime(allData.getData().get(0).getBirthday()+""));
                mAccountEmails.setText(allData.getData().get(0).getEmail());
                // Kept for the email row, which passes it to EmailActivity as the "email" extra.
                mEmails=allData.getData().get(0).getEmail();
            }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/userinfo", W_RequestParams.personalDetails(UserInfoUtils.getId(this)),true);
    }

    /**
     * One handler serves all nine row ids, and the switch picks the action by the clicked view's
     * id.
     */
    @OnClick({R.id.m_title_return, R.id.m_account_icon, R.id.m_account_name, R.id.m_account_nickname, R.id.m_account_sex, R.id.m_account_birthday, R.id.m_account_safety, R.id.m_account_changephone, R.id.m_account_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_account_icon:
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                // The popup opens only when getPermissionLisr returns false; when it returns true,
                // the tap only logs.
                if (mPermissionsUtils.getPermissionLisr(strings)) {
                    Log.e("123", "12323");
                } else {
                    // PopupWindows shows itself from its constructor, so no reference to it needs
                    // to be kept.
                    new PopupWindows(AccountActivity.this, mAccountIcon);
                }
                break;
            case R.id.m_account_name:

                break;
            case R.id.m_account_nickname:
                // The current nickname goes along as the extra; any change appears once onResume
                // reloads the profile.
                mIntent = new Intent(AccountActivity.this, MyNicknameActivity.class);
                mIntent.putExtra("nickname", mNickName);
                startActivity(mIntent);
                break;
            case R.id.m_account_sex:
                mIntent = new Intent(AccountActivity.this, MySexActivity.class);
                mIntent.putExtra("sex", ""+mSex);
                startActivity(mIntent);
                break;
            case R.id.m_account_birthday:
                // The birthday has no separate screen: the picker built in initViewTime opens over
                // this one, and its listener sends the change.
                pwTime.show();
                break;
            case R.id.m_account_safety:
                mIntent = new Intent(AccountActivity.this, ChagePasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_account_changephone:
                mIntent = new Intent(AccountActivity.this, MyChangePhoneActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_account_email:
                mIntent = new Intent(AccountActivity.this, EmailActivity.class);
                mIntent.putExtra("email", ""+mEmails);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    //设置时间
    private TimePickerView pwTime;

    private void initViewTime() {
        //时间选择器
        pwTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);


        Calendar calendar = Calendar.getInstance();
        // For current year Y, the wheel offers years Y-50 through Y.
        pwTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));


        //设置选中时间
        pwTime.setTime(new Date());
        //是否循环滚动
        pwTime.setCyclic(false);
        //点击空白处是否消失
        pwTime.setCancelable(true);

        pwTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date) {

                // The range still allows later days of the current year, so a date after now is
                // refused here before any request is made.
                if (date.after(new Date())) {
                    toast("出生日期不能在当前时间之后");
                } else {
                    time = mAccountBirthdays.getText().toString().trim();
                    updateDate(date);
                }

            }
        });
    }

    /**
     * Posts only the birthday field for this user, as whole seconds since the epoch: 1000000000000
     * ms becomes "1000000000". The row text changes only after the server reports success,
     * formatted by getTime.
     */
    private void updateDate(final Date date) {
        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, RegisterBean.class, mLie, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast("修改失败");
                } else {
                    mAccountBirthdays.setText(getTime(date));
                    toast("修改成功");
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {

            }
        }).post("http://shop.example/api/user/useredit", W_RequestParams.alterXinxi(
                UserInfoUtils.getId(this), "birthday", date.getTime() / 1000 + ""), false);
    }


    /**
     * Month and day are zero-padded to two digits, so month 3 and day 5 give "-03-05" after the
     * year.
     */
    public static String getTime(Date date) {
        //可以方便地修改日期格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //-----------------------------------------------------------popupwindow--------------------------
    public class PopupWindows extends PopupWindow {

        /**
         * Builds, styles and shows the avatar source sheet in one step; parent only anchors the
         * window, which fills the screen and is shown with bottom gravity.
         */
        public PopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // An empty background combined with outside-touchable and focusable lets a touch
            // outside the content, or the back key, dismiss the window.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            View cView = view.findViewById(R.id.item_popupwindows_view);
            TextView btnCamera = (TextView) view
                    .findViewById(R.id.item_popupwindows_camera);
            TextView btnPhoto = (TextView) view
                    .findViewById(R.id.item_popupwindows_Photo);
            TextView btnCancel = (TextView) view
                    .findViewById(R.id.item_popupwindows_cancel);
            // Tapping the area around the sheet closes it, just like Cancel.
            cView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
            btnCamera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Android release with its dots removed, for example "7.1.1" becomes 711 and
                    // "10" stays 10.
                    releaseNum = Integer.parseInt(Build.VERSION.RELEASE.replace(".", ""));
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                    // Deletes the file left by the previous camera capture, whose name was saved
                    // under "tempName", so only the latest capture stays in the storage root.
                    deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), sharedPreferences.getString("tempName", ""));
                    // 指定调用相机拍照后照片的储存路径
                    String fileName = System.currentTimeMillis() + ".jpg";
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tempName", fileName);
                    editor.commit();
                    // The file name is stored before the camera starts, so onActivityResult can
                    // rebuild the same path when the camera returns no intent data.
                    final Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                    Log.e("asdddd", "asdasdas" + imageUri.toString());
                    cameraImageUri = imageUri;
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    Log.e("走这里", "openCameraIntent" + openCameraIntent);
                    // The result comes back with PHOTO_REQUEST_CAMERA and, on RESULT_OK, continues
                    // to ImageEditActivity.
                    startActivityForResult(openCameraIntent, PHOTO_REQUEST_CAMERA);
                    dismiss();
                }
            });
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The gallery picker starts only when getPermissionRead returns false;
                    // otherwise the popup stays open and nothing else happens.
                    if (!mPermissionsUtils.getPermissionRead()) {
                        Intent intent = new Intent(AccountActivity.this, MultiImageSelectorActivity.class);
                        //是否显示拍摄图片
                        intent.putExtra("show_camera", false);
                        //单选还是多选   最大选择数
                        intent.putExtra("max_select_count", 1);
                        //选择模式
                        intent.putExtra("select_count_mode", 0);
                        // Earlier selections from mSelectPath go along as default_list; a null or
                        // empty list is left out.
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent.putExtra("default_list", mSelectPath);
                        }
                        startActivityForResult(intent, REQUEST_IMAGE);
                        dismiss();
                    }

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();

                }
            });
        }
    }

    //--------------------------------------------------------------------拍照结果回调-------------------------------------------------------
    private static final int REQUEST_IMAGE = 2;

    //接收拍照成功返回bitmap
    private static final int PHOTO_REQUEST_CAMERA = 1;

    /**
     * Paths returned by the image picker; only the first is used, and the list is sent back as
     * default_list on the next pick.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Image waiting for upload, shared by onActivityResult, getToken's callback and initHttp;
     * getToken uploads only while it is non-null.
     */
    Bitmap bitmap;
    int releaseNum;
    Uri cameraImageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results skip every branch and leave the avatar as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // The first selected path is turned into a bitmap by BitmapUtils with 64 and
                    // 64 as size arguments, shown at once, and then getToken starts uploading this
                    // same bitmap.
                    bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 64, 64);
                    mAccountIcons.setImageBitmap(bitmap);
                    Log.e("123", "拍照回调");
                    getToken();
                } else {
                    toast("选取图片失败");
                }
            } else if (requestCode == PHOTO_REQUEST_CAMERA) {// 拍照
                if (data != null) {

                    data.getData();
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("temp", Context.MODE_PRIVATE);
                    String fileName = sharedPreferences.getString("tempName", "");
                    final Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));

                }
                // Whether or not the camera returned data, the next step is ImageEditActivity,
                // whose result comes back as CROP_PICTURE.
                Intent intent = new Intent(this, ImageEditActivity.class);
                startActivityForResult(intent, CROP_PICTURE);

            } else if (requestCode == CROP_PICTURE) {
                // Only an "imagePath" extra equal to "success" continues; the edited image is then
                // read from the path UserInfoUtils keeps as the temporary user icon, not from the
                // intent.
                if (data.getStringExtra("imagePath").equals("success")) {
                    Uri headImgUri = Uri.parse(UserInfoUtils.getTemporaryUserIcon(this));
                    Log.e("haha", headImgUri.getPath());
                    Bitmap photo = ImageEditActivity.convertToBitmap(headImgUri.getPath(), 800, 600);
                    Log.e("haha", "photo::" + photo.toString() + "\t" + photo.getByteCount() + "\t " + photo.getRowBytes());
                    bitmap = photo;
                    mAccountIcons.setImageBitmap(bitmap);
                    Log.e("123", "tokentoken");
                    getToken();
                }
            }
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    public static boolean checkSDCardAvailable() {
        // True only when external storage reports MEDIA_MOUNTED, so a read-only mount counts as
        // unavailable.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 删除sdcard中某个路径下的某个文件
     *
     * @param dirPath
     */
    public static void deletePhotoAtPathAndName(String dirPath, String fileName) {
        // Without mounted storage nothing is deleted. A null file list, for example from an
        // unreadable directory, is stopped by the loop guard, and every file whose name matches is
        // deleted.
        if (checkSDCardAvailable()) {
            File fileDir = new File(dirPath);
            File[] files = fileDir.listFiles();// 列出所有文件
            for (int i = 0; files != null && i < files.length; i++) {
                System.out.println(files[i].getName());
                if (files[i].getName().equals(fileName)) {// 判断文件名是否一致
                    files[i].delete();// 删除文件
                }
            }
        }
    }

    //--------------------------------------------------七牛------------------------

    private void getToken() {
        // Uses AsyHttpClicenUtil rather than the mLie-bound helper, with empty parameters; a
        // failure is only logged, so no upload follows.
        AsyHttpClicenUtil<TokenBean> asy = new AsyHttpClicenUtil<>(this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void update(TokenBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    mToken = allData.getData().get(0).getToken();
                    Log.e("123", "获取七牛token");
                    // The upload needs both the token and the bitmap set by onActivityResult; if
                    // either is missing, the flow ends without a message.
                    if (!mToken.equals("") && bitmap != null) {
                        qiNiuUpload(bitmap);
                        Log.e("123", "" + bitmap);
                    }
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                Log.e("123", "失败");
            }
        });

        asy.post("http://shop.example/api/index/qntoken", new RequestParams(), false);
    }

    private void qiNiuUpload(Bitmap bitmap) {
        // With the "shop.server" setting the upload goes to that server's stand-in upload path
        // (and the SDK keeps its upload log to itself); unset, to the storage service.
        String server = System.getProperty(AsyHttpClicenUtils.SERVER_SETTING);
        UploadManager uploadManager;//创建上传对象
        // With no server setting, the SDK keeps its default zones; otherwise a fixed zone sends
        // every upload to that server.
        if (server == null || server.isEmpty()) {
            uploadManager = new UploadManager();
        } else {
            com.qiniu.android.collect.Config.isUpload = false;
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{server.replaceFirst("^\\w+://", "").replaceAll("/+$", "") + "/qiniu/upload"}))
                    .useHttps(server.startsWith("https"))
                    .build());
        }
        byte[] data = getBytesFromBitmap(bitmap);
        // The object key is the upload time in milliseconds plus ".jpg"; it is also the value
        // initHttp stores as the avatar.
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";
        uploadManager.put(data, key, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success, the key is both loaded into the avatar view and posted to the
                // profile; a failed upload only shows a toast, and the server keeps the old
                // avatar.
                if (info.isOK()) {
                    ImageLoad.loadImgDefault(AccountActivity.this,mAccountIcons,key);
                     initHttp(key);
                } else {
                    toast("上传失败");
                }
            }
        }, null);

    }

    private void initHttp(final String url) {

        AsyHttpClicenUtils.getNewInstance(mLie).asyHttpClicenUtils(this, BaseBean.class, mLie, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean allData, LoadingAndRetryManager retryManager) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                } else {
                    toast("修改成功");
                    // Once the server accepts the key, the local bitmap is put back into the
                    // avatar view over the image that was loaded by key.
                    mAccountIcons.setImageBitmap(bitmap);

                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager retryManager) {
                Log.e("123", "shibai----");
            }
        }).post("http://shop.example/api/user/ajaximg", W_RequestParams.alterIcon(UserInfoUtils
                .getId(this), url), false);
    }


    /**
     * PNG is lossless, so the quality argument of 100 has no effect, and the byte size depends on
     * the bitmap's pixels.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
