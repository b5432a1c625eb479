/*
 * Stand-in for the maker's RecyclerView module (com.solnelor.recycleviewmodule), which no registry
 * serves: the served support RecyclerView under the name the layouts and callers use.
 */
package com.solnelor.recycleviewmodule.familiar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FamiliarRecyclerView extends RecyclerView {
    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
