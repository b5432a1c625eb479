/*
 * Loads the camera photo in onCreate, keeps its cropped square in mBitmap and shows it; the save
 * click writes mBitmap as a JPEG into the cache directory and records that file's URI before
 * returning. onCreate must run first, since onClick reads mBitmap.
 */
package com.solnelor.shouqianshou.personage.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.personage.utils.multi_image_selector.utils.BitmapUtils;
import com.solnelor.shouqianshou.solnelor.baseactivity.AhView;
import com.solnelor.shouqianshou.solnelor.baseactivity.BaseActivity;
import com.solnelor.shouqianshou.utils.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 编辑头像: the photo the camera just wrote (the file named "tempName" in the "temp" preferences,
 * under external storage), cut to its middle square. "使用照片" saves it, keeps its address as
 * UserInfoUtils' temporary icon and answers RESULT_OK with "imagePath" = "success".
 */
@AhView(R.layout.activity_image_edit)
public class ImageEditActivity extends BaseActivity {

    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_image_edit)
    ImageView mImageEdit;
    @InjectView(R.id.m_image_edit_save)
    Button mImageEditSave;

    /**
     * The middle square of the photo, set once in onCreate and written out by the save click.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("编辑头像");
        String fileName = getSharedPreferences("temp", Context.MODE_PRIVATE).getString("tempName", "");
        // Asks convertToBitmap for a picture that still covers 800 x 600, not the full-size file.
        Bitmap photo = convertToBitmap(new File(Environment.getExternalStorageDirectory(), fileName).getPath(), 800, 600);
        // The shorter side sets the square, and half of the leftover length centres it: an 800 x
        // 1067 photo gives side 800, x offset 0 and y offset (1067 - 800) / 2 = 133.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        mBitmap = Bitmap.createBitmap(photo, (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);
        mImageEdit.setImageBitmap(mBitmap);
    }

    @OnClick({R.id.m_title_return, R.id.m_image_edit_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_image_edit_save:
                // A fixed name, so each save replaces the previous icon file.
                File file = new File(getCacheDir(), "head_icon.jpg");
                // try-with-resources closes the stream before the address is recorded, so the file
                // is complete when read.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    // On a write error the result and temporary icon stay unchanged and the screen
                    // stays open.
                    toast("保存失败");
                    return;
                }
                // Stores the cache copy as a file URI string.
                UserInfoUtils.setTemporaryUserIcon(this, Uri.fromFile(file).toString());
                Intent data = new Intent();
                // The extra carries no path; the picture's address is the one just stored in
                // UserInfoUtils.
                data.putExtra("imagePath", "success");
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /** The picture in the file at a size that still covers w x h. */
    public static Bitmap convertToBitmap(String path, int w, int h) {
        return BitmapUtils.getBitmapFromFile(path, w, h);
    }
}
