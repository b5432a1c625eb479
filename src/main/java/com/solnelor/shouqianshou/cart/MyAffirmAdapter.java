/*
 * Feeds an ExpandableListView: a group position indexes mList, and a child position indexes that
 * line's bundle goods. Each row view is inflated once and keeps a holder of its child views in its
 * tag, so a recycled row only gets new text and a new image. setSettleInfo sums lines whose
 * hejiMoney is already filled and reports the sum to the listener, which setmTotalMoneyInterface
 * must set first.
 */
package com.solnelor.shouqianshou.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.cart.bean.CartAffirmBean;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;
import com.solnelor.shouqianshou.utils.tools.MathUtils;

import java.util.List;

/**
 * Order confirm list: each group row is one cart line's goods_info, its children are that goods'
 * group_goods (bundle goods). The total is the sum of the lines' hejiMoney, which
 * CartLogicHelper.getAffirm fills.
 */
public class MyAffirmAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate the row layouts and as the context for image loading.
     */
    private Context context;
    /**
     * Held as given, not copied; every count, getter and view reads it by position.
     */
    private List<CartAffirmBean.DataEntity.ListEntity> mList;
    /**
     * Null until setmTotalMoneyInterface runs; setSettleInfo calls it without a check.
     */
    private AffirmMoneyInterface mTotalMoneyInterface;

    public MyAffirmAdapter(List<CartAffirmBean.DataEntity.ListEntity> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    public void setmTotalMoneyInterface(AffirmMoneyInterface mTotalMoneyInterface) {
        this.mTotalMoneyInterface = mTotalMoneyInterface;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A line with an empty bundle list gets no child rows, so expanding its group shows
        // nothing under it.
        return mList.get(groupPosition).getGoods_info().getGroup_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getGoods_info().getGroup_goods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position, so the first bundle goods of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_affirm_parent, parent, false);
            holder = new GroupHolder(convertView);
            // The holder is stored in the tag so the else branch can skip the findViewById lookups
            // when the view is reused.
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        CartAffirmBean.DataEntity.ListEntity.GoodsInfoEntity goods = mList.get(groupPosition).getGoods_info();
        holder.mParentContent.setText(goods.getGoods_name());
        // An empty spec is shown as a word instead of nothing: spec "" gives "规格: 无", and spec
        // "500ml" gives "规格:500ml".
        holder.mParentGuige.setText("规格:" + (goods.getSpec().equals("") ? " 无" : goods.getSpec()));
        holder.mParentPrice.setText("¥" + goods.getSell_price());
        // The quantity is prefixed with x, so num 3 shows as "x3".
        holder.mParentNum.setText("x" + goods.getNum());
        // Appending "" turns whatever getGoods_img returns into a String for the loader.
        ImageLoad.loadImgDefault(context, holder.mParentImage, goods.getGoods_img() + "");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_affirm_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        CartAffirmBean.DataEntity.ListEntity.GoodsInfoEntity.GroupGoodsEntity goods =
                mList.get(groupPosition).getGoods_info().getGroup_goods().get(childPosition);
        holder.mChildContent.setText(goods.getGroup_goods_name());
        // Same empty-spec rule as the group row, applied to the bundle goods' own spec.
        holder.mChildGuige.setText("规格:" + (goods.getGoods_group_spec().equals("") ? " 无" : goods.getGoods_group_spec()));
        holder.mChildPrice.setText("¥" + goods.getSell_price());
        ImageLoad.loadImgDefault(context, holder.mChildImage, goods.getGroup_goods_img());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 总计: passes the sum of the lines' subtotals to mTotalMoneyInterface.
     */
    public void setSettleInfo(List<CartAffirmBean.DataEntity.ListEntity> list) {
        // Sums the list passed in, not mList, so callers pass the lines whose hejiMoney
        // CartLogicHelper.getAffirm has just set. Lines at 20.5 and 9 give 0 + 20.5 = 20.5, then
        // 29.5; an empty list reports 0.
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total = MathUtils.additionDouble(total, list.get(i).getHejiMoney());
        }
        mTotalMoneyInterface.affirmMoney(total);
        notifyDataSetChanged();
    }

    static class GroupHolder {
        ImageView mParentImage;
        TextView mParentContent;
        TextView mParentGuige;
        TextView mParentPrice;
        TextView mParentNum;

        GroupHolder(View view) {
            mParentImage = (ImageView) view.findViewById(R.id.m_parent_image);
            mParentContent = (TextView) view.findViewById(R.id.m_parent_content);
            mParentGuige = (TextView) view.findViewById(R.id.m_parent_guige);
            mParentPrice = (TextView) view.findViewById(R.id.m_parent_price);
            // The quantity is shown in the view with id num_edit.
            mParentNum = (TextView) view.findViewById(R.id.num_edit);
        }
    }

    /**
     * Child rows have no quantity view; a bundle goods shows only its name, spec, price and image.
     */
    static class ChildHolder {
        ImageView mChildImage;
        TextView mChildContent;
        TextView mChildGuige;
        TextView mChildPrice;

        ChildHolder(View view) {
            mChildImage = (ImageView) view.findViewById(R.id.m_child_image);
            mChildContent = (TextView) view.findViewById(R.id.m_child_content);
            mChildGuige = (TextView) view.findViewById(R.id.m_child_guige);
            mChildPrice = (TextView) view.findViewById(R.id.m_child_price);
        }
    }
}
