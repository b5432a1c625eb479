/*
 * Shows address records in a RecyclerView with two row layouts picked by each item's type: one
 * with a default-address checkbox and one without. onCreateViewHolder inflates the layout for the
 * type, and ButterKnife fills the holder. onBindViewHolder casts the item's data to
 * AreoListBean.DataEntity and writes its detail, username and mobile into the row. A row tap goes
 * to the ItemClickListener with the bound position. The edit and delete views share one
 * OnClickListener and carry the position as their tag, and so does the checkbox with its change
 * listener. The click and change listeners are read while rows bind, so set them before the list
 * is shown or call a notify method afterwards.
 */
package com.solnelor.shouqianshou.personage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.shouqianshou.R;
import com.solnelor.shouqianshou.personage.bean.AreoListBean;
import com.solnelor.shouqianshou.utils.adapter.IDataType;
import com.solnelor.shouqianshou.utils.adapter.VaryData;

import java.util.List;

/**
 * The unqualified TYPE_ADDRESS_LIST and TYPE_DEFAULT_LIST constants come from implementing
 * IDataType.
 */
public class MuitiTypeAdapter extends RecyclerView.Adapter implements IDataType {
    /**
     * The caller's list is stored, not copied, so edits to it show up only after a notify call on
     * this adapter.
     */
    private List<VaryData> mList;
    private Context mContext;
    /**
     * One instance serves the edit and delete views of every row; it tells rows apart by the
     * Integer tag set during binding.
     */
    private View.OnClickListener listener;
    private ItemClickListener itemClickListener;
    /**
     * Flipped by switchMode and switchMode2 respectively and public so other classes can read
     * them; each flip rebinds all rows.
     */
    public boolean editMode = false;
    public boolean editMode2 = false;
    /**
     * Attached to each managed row's checkbox only after its checked state is set, so binding
     * itself never triggers it.
     */
    private CompoundButton.OnCheckedChangeListener changeListener;

    /**
     * 设置item点击事件
     *
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // The field is read when a row is tapped, not when it binds, so it can be set later but
        // must be non-null before any tap.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置复选框点击事件
     *
     */
    public void setChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Read during binding; rows already on screen keep the previous listener until they are
        // bound again.
        this.changeListener = listener;
    }

    /**
     * 构造方法
     *
     * @param data    数据集合
     * @param context 上下文
     */
    public MuitiTypeAdapter(List<VaryData> data, Context context) {
        this.mList = data;
        this.mContext = context;
    }

    /**
     * Like the change listener, it is read at bind time, so rows already shown keep the old one
     * until rebound.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the VaryData item itself, so each item decides which layout its
        // row uses.
        return mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;
        // Only the two IDataType types get a holder; for any other value null is returned, so
        // every item must carry one of these two types.
        switch (viewType) {
            case TYPE_ADDRESS_LIST:
                // Passing parent with false takes the parent's layout params without attaching the
                // view; RecyclerView attaches it itself.
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_adress, parent, false);
                viewHolder = new ManageAddressHolder(itemView);
                break;
            case TYPE_DEFAULT_LIST:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_default_adress, parent, false);
                viewHolder = new DefaultAddressHolder(itemView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each branch relies on onCreateViewHolder having built the matching holder
        // class for the same type.
        switch (getItemViewType(position)) {
            case TYPE_ADDRESS_LIST:
                bindAddress(((ManageAddressHolder) holder), position);
                break;
            case TYPE_DEFAULT_LIST:
                BindDefault(((DefaultAddressHolder) holder), position);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a row without a checkbox; otherwise it does the same steps as bindAddress, in the same
     * order.
     */
    private void BindDefault(DefaultAddressHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; a tap on a row bound at position 3
                // calls onClick(v, 3).
                itemClickListener.onClick(v, position);
            }
        });
        // Every item of this type must hold an AreoListBean.DataEntity, or this cast throws
        // ClassCastException.
        AreoListBean.DataEntity oneData = (AreoListBean.DataEntity) mList.get(position).getData();
        holder.mAddressTextView.setText(oneData.getDetail());
        holder.mNameTextView.setText(oneData.getUsername());
        holder.mPhoneTextView.setText(oneData.getMobile());
        // The position is autoboxed to an Integer tag, which is how the shared listener finds out
        // which row was clicked.
        holder.mEditView.setTag(position);
        holder.mEditView.setOnClickListener(listener);
        holder.mDeleteView.setTag(position);
        holder.mDeleteView.setOnClickListener(listener);
    }

    /**
     * Binds a row that has a default checkbox; the order of steps around the checkbox keeps
     * binding from firing its listener.
     */
    private void bindAddress(ManageAddressHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position);
            }
        });
        AreoListBean.DataEntity oneData = (AreoListBean.DataEntity) mList.get(position).getData();
        holder.mAddressTextView.setText(oneData.getDetail());
        holder.mNameTextView.setText(oneData.getUsername());
        holder.mPhoneTextView.setText(oneData.getMobile());
        // The old row's listener is taken off first, so setting the box reports no change.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // Only status 0 leaves the box unchecked; any other value, for example 1 or 2, checks it.
        if (oneData.getStatus() == 0) {//0代表不是默认地址
            holder.mCheckBox.setChecked(false);
        } else {//1代表默认地址
            holder.mCheckBox.setChecked(true);
        }
        holder.mEditView.setTag(position);
        holder.mEditView.setOnClickListener(listener);
        holder.mDeleteView.setTag(position);
        holder.mDeleteView.setOnClickListener(listener);
        // The tag is updated before the listener is reattached, so a later toggle reports this
        // row's current position.
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setOnCheckedChangeListener(changeListener);
    }

    public void switchMode() {
        // Toggles the flag, false to true or true to false, then notifyDataSetChanged rebinds
        // every visible row.
        if (editMode) {
            editMode = false;
        } else {
            editMode = true;
        }
        notifyDataSetChanged();
    }

    public void switchMode2() {
        // Works like switchMode, but on editMode2 only; the two flags change independently.
        if (editMode2) {
            editMode2 = false;
        } else {
            editMode2 = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list; an empty list shows no rows.
        return mList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The
     * package-private fields let the injector class assign them.
     */
    public class ManageAddressHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.m_item_delete)
        TextView mDeleteView;
        @InjectView(R.id.m_name)
        TextView mNameTextView;
        @InjectView(R.id.m_phone)
        TextView mPhoneTextView;
        @InjectView(R.id.m_details_adress)
        TextView mAddressTextView;
        @InjectView(R.id.m_item_default)
        CheckBox mCheckBox;
        @InjectView(R.id.m_item_editor)
        TextView mEditView;

        public ManageAddressHolder(View itemView) {
            super(itemView);
            // Runs the injector for this holder, so the view fields are non-null as soon as
            // construction returns.
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Has no CheckBox, but its layout must still contain the five ids that the injector looks up.
     */
    public class DefaultAddressHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.m_item_delete)
        TextView mDeleteView;
        @InjectView(R.id.m_name)
        TextView mNameTextView;
        @InjectView(R.id.m_phone)
        TextView mPhoneTextView;
        @InjectView(R.id.m_details_adress)
        TextView mAddressTextView;
        @InjectView(R.id.m_item_editor)
        TextView mEditView;

        public DefaultAddressHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Receives the tapped row's view and the position captured when that row was last bound.
     */
    public interface ItemClickListener {
        void onClick(View view, int position);
    }
}
