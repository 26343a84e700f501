package com.zhangqiang.celladapter.cell;

import com.zhangqiang.celladapter.holder.CellViewHolder;

/**
 * Stand-in for the cell adapter library's cell made of a layout, an item and a binder.
 */
public class LayoutCell<T> extends Cell {
    private final int layoutId;
    private final T item;
    private final ViewBinder<T> binder;

    public LayoutCell(int layoutId, T item, ViewBinder<T> binder) {
        this.layoutId = layoutId;
        this.item = item;
        this.binder = binder;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBind(CellViewHolder holder) {
        binder.onBind(holder, item);
    }
}
