package com.zhangqiang.celladapter.cell;

import com.zhangqiang.celladapter.CellAdapter;
import com.zhangqiang.celladapter.holder.CellViewHolder;

/**
 * Stand-in for the cell adapter library's cell: one row of a CellAdapter, with its own layout
 * and binding.
 */
public abstract class Cell {
    private CellAdapter adapter;

    public void attach(CellAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getLayoutId();

    public abstract void onBind(CellViewHolder holder);

    /** Binds this cell's row again. */
    public void notifyChanged() {
        int position = adapter == null ? -1 : adapter.indexOf(this);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }
}
