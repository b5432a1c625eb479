package com.solnelor.shouqianshou.personage.utils.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row holder of RecycleCommAdapter: one inflated item view.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    public RecycleHolder(View itemView) {
        super(itemView);
    }
}
