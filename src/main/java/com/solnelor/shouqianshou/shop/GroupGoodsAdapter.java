/*
 * Feeds a list of GroupGoodsBean items to an AdapterView, one row per bean. getView inflates the
 * row layout, binds its views through ViewHolder, sets the checkbox from the bean's check flag and
 * loads the bean's image into the row. The first row shows only the image, with its checkbox and
 * the other image hidden.
 */
package com.solnelor.shouqianshou.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.shop.bean.GroupGoodsBean;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsAdapter extends BaseAdapter {

    private List<GroupGoodsBean> mList = new ArrayList<>();

    private Context mContext;

    /**
     * Keeps the caller's list itself, so later changes to that list are what the adapter reads; a
     * null list makes getCount throw.
     */
    public GroupGoodsAdapter(Context context, List<GroupGoodsBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call rather than reusing convertView, so the views hidden
        // for position 0 cannot carry over into another row.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gruop_goods_list, null);
        convertView.setTag(new ViewHolder(convertView));
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (position == 0) {
            holder.mCheck.setVisibility(View.GONE);
            holder.mNullImage.setVisibility(View.GONE);
        }

        holder.mCheck.setChecked(mList.get(position).isCheck());
        ImageLoad.loadImgDefault(mContext, holder.mImage, mList.get(position).getList_img());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.m_null_image)
        ImageView mNullImage;
        @InjectView(R.id.m_image)
        ImageView mImage;
        @InjectView(R.id.m_check)
        CheckBox mCheck;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
