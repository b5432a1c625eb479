/*
 * Lists the device's images from MediaStore, newest by DATE_ADDED first, in a grid backed by
 * mImages; an optional first empty-string cell starts the camera. Each tap goes through select,
 * which opens the camera, answers at once in single mode, or toggles the path in mResult up to
 * mMaxCount and then refreshes the count and the grid. The right title button answers with
 * mResult, and a photo saved to DCIM is added and answered at once. mResult is the selection state
 * shared by convert, select, showCount, onActivityResult and answer.
 */
package com.solnelor.shouqianshou.personage.utils.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.adapter.CommonAdapter;
import com.solnelor.shouqianshou.utils.adapter.ViewHolder;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片: the device's pictures, newest first, in a grid. Extras: "show_camera" (a first cell
 * that takes a photo), "max_select_count", "select_count_mode" (0 one picture, 1 several) and
 * "default_list" (the paths chosen before). Answers RESULT_OK with "select_result", the chosen
 * paths.
 */
@AhView(R.layout.activity_multi_image_selector)
public class MultiImageSelectorActivity extends BaseActivity {
    /**
     * Lets onActivityResult recognise the camera's result.
     */
    private static final int REQUEST_CAMERA = 100;

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_image_grid)
    GridView mImageGrid;

    /** The grid's cells: picture paths, "" for the camera cell. */
    private final ArrayList<String> mImages = new ArrayList<>();
    /**
     * The chosen paths in the order they were chosen; answer hands this list out as select_result.
     */
    private final ArrayList<String> mResult = new ArrayList<>();
    private CommonAdapter<String> mAdapter;
    /**
     * Read from max_select_count, default 9. It is both the limit checked in select and the
     * denominator shown by showCount.
     */
    private int mMaxCount;
    /**
     * True when select_count_mode is 1, which is also the default. Any other value, not only 0,
     * gives single mode.
     */
    private boolean mMulti;
    /**
     * The file of the last openCamera call; EXTRA_OUTPUT makes the camera write there, and
     * onActivityResult reads its path.
     */
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("选择图片");
        mMaxCount = getIntent().getIntExtra("max_select_count", 9);
        mMulti = getIntent().getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        // Earlier choices are loaded only in multi mode, so a single-mode screen always starts
        // with nothing selected.
        if (mMulti && defaults != null) {
            mResult.addAll(defaults);
        }
        // Single mode has no done button, because a tap on a picture answers directly.
        mRight.setVisibility(mMulti ? View.VISIBLE : View.GONE);
        // Runs before any tap so the button shows the preloaded count, e.g. "完成(2/9)" with two
        // earlier paths and the default maximum.
        showCount();

        // The camera cell is on by default. It is stored as "" so that convert and select can tell
        // it apart from a real path.
        if (getIntent().getBooleanExtra("show_camera", true)) {
            mImages.add("");
        }
        // Only the DATA column is requested, so column 0 of each row is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null; the grid then holds only the camera cell, if that cell is
        // enabled.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
            // Closed once every row has been read, since the paths have already been copied into
            // mImages.
            cursor.close();
        }

        mAdapter = new CommonAdapter<String>(this, mImages, R.layout.item_multi_image) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                // An empty string marks the camera cell, which is shown in place of the picture
                // and without a check box.
                boolean camera = item.isEmpty();
                helper.setVisibility(R.id.m_image_camera, camera ? View.VISIBLE : View.GONE);
                helper.setVisibility(R.id.m_image, camera ? View.GONE : View.VISIBLE);
                // Check boxes appear only in multi mode. Their state is taken from mResult on each
                // bind, so after notifyDataSetChanged they match the selection.
                helper.setVisibility(R.id.m_image_check, !camera && mMulti ? View.VISIBLE : View.GONE);
                if (!camera) {
                    ImageLoad.loadImgDefault(mContext, (ImageView) helper.getView(R.id.m_image), Uri.fromFile(new File(item)).toString());
                    ((CheckBox) helper.getView(R.id.m_image_check)).setChecked(mResult.contains(item));
                }
            }
        };
        mImageGrid.setAdapter(mAdapter);
        mImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mImages directly, because the adapter is built on that same
                // list, camera cell included.
                select(mImages.get(position));
            }
        });
    }

    private void select(String path) {
        // The camera cell comes first; none of the selection rules apply to it.
        if (path.isEmpty()) {
            openCamera();
        } else if (!mMulti) {
            // In single mode the tapped path replaces any selection and the screen answers at
            // once.
            mResult.clear();
            mResult.add(path);
            answer();
        } else if (mResult.contains(path)) {
            // Tapping a path that is already chosen removes it, so taps toggle a selection on and
            // off.
            mResult.remove(path);
        } else if (mResult.size() >= mMaxCount) {
            // Enforces the limit: with a maximum of 9 and nine paths chosen, a tenth tap only
            // shows this toast and leaves mResult unchanged.
            toast("最多选择" + mMaxCount + "张图片");
        } else {
            mResult.add(path);
        }
        // Runs after every branch, including the ones that finish the screen or leave for the
        // camera.
        showCount();
        mAdapter.notifyDataSetChanged();
    }

    private void showCount() {
        mRight.setText("完成(" + mResult.size() + "/" + mMaxCount + ")");
    }

    private void openCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Creates DCIM if it is absent so the camera can write there; the result of mkdirs is not
        // checked.
        dir.mkdirs();
        // Named after the current time in milliseconds, so successive photos get distinct names
        // unless two land in the same millisecond.
        mCameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns a result other than RESULT_OK, so mResult is left alone and
        // the grid stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // In single mode the photo replaces the selection; in multi mode it is added, and the
            // limit checked in select is not applied here.
            if (!mMulti) {
                mResult.clear();
            }
            mResult.add(mCameraFile.getAbsolutePath());
            answer();
        }
    }

    private void answer() {
        Intent data = new Intent();
        // Answers RESULT_OK even when mResult is empty, e.g. when done is tapped with nothing
        // chosen.
        data.putStringArrayListExtra("select_result", mResult);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.m_title_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.m_right:
                answer();
                break;
        }
    }
}
