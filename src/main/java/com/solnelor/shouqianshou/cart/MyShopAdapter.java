/*
 * Shows shopping-cart entries in an expandable list. Each group row renders one entry's goods_info
 * with a check box and quantity buttons, and each child row renders one of that entry's
 * group_goods items and opens the goods detail screen on tap. The adapter itself listens to the
 * group check box and the plus and minus buttons, and reads the group index from tags placed on
 * those views during binding. Each event changes the shared list through CartLogicHelper,
 * recomputes that group's subtotal and the cart total, passes the total to the TotalMoneyInterface
 * and redraws the list.
 */
package com.solnelor.shouqianshou.cart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.cart.bean.ShopCartBean;
import com.solnelor.shouqianshou.shop.activity.GoodsDetailsActivity;
import com.solnelor.shouqianshou.utils.imageload.ImageLoad;

import java.util.List;

public class MyShopAdapter extends BaseExpandableListAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private View.OnClickListener listener;
    private Context context;
    private List<ShopCartBean.DataEntity.ListEntity> mList;
    /**
     * Check box supplied by the owner. It is tagged 100 and passed to CartLogicHelper on every
     * group check change.
     */
    private CheckBox activiBox;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setmTotalMoneyInterface(TotalMoneyInterface mTotalMoneyInterface) {
        this.mTotalMoneyInterface = mTotalMoneyInterface;
    }

    /**
     * Receives the recomputed total. It must be set before any row event arrives, because
     * setSettleInfo calls it without a null check.
     */
    private TotalMoneyInterface mTotalMoneyInterface;

    public MyShopAdapter(List<ShopCartBean.DataEntity.ListEntity> list, Context context, CheckBox activiBox) {

        // The list is kept by reference, not copied, so changes made by the caller or by
        // CartLogicHelper show on the next redraw.
        this.mList = list;
        this.context = context;
        this.activiBox = activiBox;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are the entry's group_goods items. goods_info is shown in the group row itself,
        // not as a child.
        return mList.get(groupPosition).getGroup_goods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getGroup_goods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only within its own group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ShopCartBean.DataEntity.ListEntity.GoodsInfoEntity shopCart;
        GroupHolder holder;
        // Recycles rows: a newly inflated view stores its holder in its tag, and a reused view
        // gets the holder back from there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_parent, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The position tag is written before the listener and the checked state. If setChecked
        // flips a recycled box, the onCheckedChanged it triggers reads this row's index.
        holder.dot1.setTag(groupPosition);
        holder.dot1.setOnCheckedChangeListener(this);
        holder.dot1.setChecked(mList.get(groupPosition).getGoods_info().isCheck());
        shopCart = mList.get(groupPosition).getGoods_info();

        holder.mParentContent.setText(shopCart.getGoods_name());
        String mGuige;
        // An empty spec is shown as "规格: 无"; otherwise the spec text follows the label.
        if (shopCart.getSpec().equals("")) {
            mGuige = " 无";
        } else {
            mGuige = shopCart.getSpec();
        }

        holder.mParentGuige.setText("规格:" + mGuige);

        ImageLoad.loadImgDefault(context, holder.mParentImage, shopCart.getGoods_img());
        holder.mParentPrice.setText("¥" + shopCart.getSell_price());
        holder.numEdit.setText(shopCart.getNum() + "");
        // Badge choice: a false state always shows gwc_ysx. A true state shows gwc_ysk when
        // store_num is 0 and hides the badge otherwise; for example, a true state with store_num 3
        // shows no badge.
        if (shopCart.isState()) {
            if (shopCart.getStore_num() == 0) {
                holder.mParentGon.setVisibility(View.VISIBLE);
                holder.mParentGon.setImageResource(R.mipmap.gwc_ysk);
            } else {
                holder.mParentGon.setVisibility(View.GONE);
            }
        } else {
            Log.e("123", "position" + shopCart.getGoods_name());
            holder.mParentGon.setVisibility(View.VISIBLE);
            holder.mParentGon.setImageResource(R.mipmap.gwc_ysx);
        }
        // Both buttons carry the group index under the R.id.groups key, and onClick reads it back
        // with the same key.
        holder.mParentAdd.setTag(R.id.groups, groupPosition);
        holder.mParentAdd.setOnClickListener(this);
        holder.mParentSubdele.setTag(R.id.groups, groupPosition);
        holder.mParentSubdele.setOnClickListener(this);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        final ShopCartBean.DataEntity.ListEntity.GroupGoodsEntity goodCart;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_child, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The item is read again on every bind, because a recycled view may have shown another
        // item.
        goodCart = mList.get(groupPosition).getGroup_goods().get(childPosition);
        holder.mChildContent.setText(goodCart.getGroup_goods_name());
        String mGuige;
        // Unlike the group row, the whole label is built here: "规格 ： 无" for an empty spec,
        // otherwise "规格" joined directly to the spec.
        if (goodCart.getGoods_group_spec().equals("")) {
            mGuige = "规格 ： 无";
        } else {
            mGuige = "规格" + goodCart.getGoods_group_spec();
        }
        holder.mChildGuige.setText(mGuige);
        holder.mChildPrice.setText(goodCart.getSell_price());
        // Only the state flag decides the child badge; unlike the group row, there is no stock
        // check.
        if (goodCart.isState()) {
            holder.mChilGon.setVisibility(View.GONE);
        } else {
            holder.mChilGon.setVisibility(View.VISIBLE);
            holder.mChilGon.setImageResource(R.mipmap.gwc_ysx);
        }
        /**
         * 子项的点击
         */
        ImageLoad.loadImgDefault(context, holder.mChildImage, goodCart.getGroup_goods_img());
        // A new listener is set on every bind and captures this child's goodCart, so a reused view
        // opens the item it now shows. The id is sent as a string under goodsId.
        holder.mFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodCart.getGroup_goods_id() + "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a group row's views. The constructor injects every annotated field through
     * ButterKnife, so the row's layout must contain all ten ids.
     */
    static class GroupHolder {
        @InjectView(R.id.dot1)
        CheckBox dot1;
        @InjectView(R.id.m_parent_image)
        ImageView mParentImage;
        @InjectView(R.id.m_parent_content)
        TextView mParentContent;
        @InjectView(R.id.m_parent_guige)
        TextView mParentGuige;
        @InjectView(R.id.m_parent_price)
        TextView mParentPrice;
        @InjectView(R.id.m_parent_subdele)
        ImageView mParentSubdele;
        @InjectView(R.id.num_edit)
        TextView numEdit;
        @InjectView(R.id.m_parent_add)
        ImageView mParentAdd;
        @InjectView(R.id.linear)
        LinearLayout linear;
        @InjectView(R.id.m_parent_gon)
        ImageView mParentGon;

        GroupHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Same pattern for child rows: the six views of the layout inflated in getChildView.
     */
    static class ChildHolder {
        @InjectView(R.id.m_child_image)
        ImageView mChildImage;
        @InjectView(R.id.m_child_content)
        TextView mChildContent;
        @InjectView(R.id.m_child_guige)
        TextView mChildGuige;
        @InjectView(R.id.m_child_price)
        TextView mChildPrice;
        @InjectView(R.id.m_child_gon)
        ImageView mChilGon;
        @InjectView(R.id.m_fill)
        RelativeLayout mFill;

        ChildHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.e("123", "ssssssss");
        // Only the group check box is handled; events from any other button are ignored.
        switch (buttonView.getId()) {
            case R.id.dot1:
                CheckBox box = (CheckBox) buttonView;
                int po = (int) box.getTag();
                // activiBox is tagged 100 before either helper receives it.
                activiBox.setTag(100);
                // Checking runs GroupBoxCheck and unchecking runs oneGroupCheckFalse. Both receive
                // the list, the new state, the group index and activiBox.
                if (isChecked) {
                    CartLogicHelper.GroupBoxCheck(mList,isChecked,po,activiBox);
                } else {
                    CartLogicHelper.oneGroupCheckFalse(mList,isChecked,po,activiBox);
                }
                // Next the group's subtotal is recomputed, then the cart total, and the rows are
                // redrawn. onClick uses the same sequence.
                setSettleSubtotal(po, mList);
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_parent_subdele:
                // Minus button: CartLogicHelper.sub updates the entry at the tagged group index,
                // and then the subtotal, total and redraw steps follow.
                int group1 = (int) view.getTag(R.id.groups);
                CartLogicHelper.sub(mList, group1);
                setSettleSubtotal(group1, mList);
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;
            case R.id.m_parent_add:
                int group = (int) view.getTag(R.id.groups);
                // Plus button: add also takes the context, and the same subtotal, total and redraw
                // steps follow.
                CartLogicHelper.add(context, mList, group);
                setSettleSubtotal(group, mList);
                setSettleInfo(mList);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * 商品小计
     */
    public void setSettleSubtotal(int gpo, List<ShopCartBean.DataEntity.ListEntity> shopCart) {
        // 每个商家小计
        CartLogicHelper.getShopXiaoJi(gpo, shopCart);
        // Redraws right after the subtotal, so the group row shows the new value even when this
        // method is called on its own.
        notifyDataSetChanged();

    }

    public void setSettleInfo(List<ShopCartBean.DataEntity.ListEntity> mList) {
        //总计
        double total = CartLogicHelper.getTotalMoney(mList);
        // The total covers the whole list, not just the changed group.
        mTotalMoneyInterface.totalMoney(total);
        notifyDataSetChanged();
    }
}
