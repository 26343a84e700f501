package com.zhangqiang.celladapter.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the cell adapter library's view holder.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {
    public CellViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
