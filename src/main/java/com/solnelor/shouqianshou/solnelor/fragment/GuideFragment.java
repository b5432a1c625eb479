package com.solnelor.shouqianshou.solnelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.solnelor.activity.ShanYeActivity;
import com.solnelor.shouqianshou.solnelor.activity.StartActivity;

/**
 * 引导页碎片
 */

public class GuideFragment extends Fragment {

    private String color;
    private String text;

    private ImageView ivGuideImage;
    private ImageView ivGuideText;
    private Button btnGuideJoin;
    private final Handler handler = new Handler();


    public GuideFragment() {
    }

    /**
     * Must be called before the view is created. The values live in the fragment arguments, so a
     * fragment made again through the empty constructor keeps them.
     */
    public void init(int image, boolean isEnd) {
        Bundle args = new Bundle();
        args.putInt("image", image);
        args.putBoolean("isEnd", isEnd);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from a container are not applied.
        View myView = inflater.inflate(R.layout.fragment_guide, null);

        ivGuideImage = (ImageView) myView.findViewById(R.id.ivGuideImage);

        ivGuideImage.setImageResource(getArguments().getInt("image"));

        // Only the last guide page does this. After 1000 ms it opens ShanYeActivity and finishes
        // StartActivity through its static context; a view destroyed before then drops it.
        if (getArguments().getBoolean("isEnd")) {
            // 跳转
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    startActivity(new Intent(getActivity(), ShanYeActivity.class));
                    StartActivity.context.finish();// 结束引导页
                }
            }, 1000);
        }

        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
