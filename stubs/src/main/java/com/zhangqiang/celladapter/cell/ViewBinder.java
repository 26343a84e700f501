package com.zhangqiang.celladapter.cell;

import com.zhangqiang.celladapter.holder.CellViewHolder;

/**
 * Stand-in for the cell adapter library's binder of a LayoutCell's data to its row.
 */
public interface ViewBinder<T> {
    void onBind(CellViewHolder holder, T item);
}
