/*
 * Generic RecyclerView adapter that inflates one item layout for every row and hands each row's
 * data item to the subclass's convert. The list passed in is held by reference, so item count and
 * binding follow its current contents. Item clicks reach OnItemClickListener only through
 * setOnListtener, which a subclass has to call itself.
 */
package com.solnelor.shouqianshou.personage.utils.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecycleCommAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecycleCommAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    /**
     * 得到想要填入的布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder gets the same layout; parent is used only for
        // layout params, not attachment.
        View v = mInflater.inflate(mItemLayoutId, parent, false);
        return new RecycleHolder(v);
    }

    /**
     * 布局传值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecycleHolder holder, int position) {

        Log.i("TAG", "来咯1111");

        // position indexes straight into mDatas, so the list must not shrink without notifying the
        // adapter.
        convert(holder, mDatas.get(position), position);

    }

    public abstract void convert(RecycleHolder holder, T t, int postion);

    /**
     * The listener is checked at call time: a holder passed here before setOnItemClickListener is
     * called gets no click handler.
     */
    protected void setOnListtener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取position
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }
}
