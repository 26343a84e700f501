package com.zhangqiang.celladapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhangqiang.celladapter.cell.Cell;
import com.zhangqiang.celladapter.holder.CellViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cell adapter library's adapter: a list of cells, each inflating and binding
 * its own layout.
 */
public class CellAdapter extends RecyclerView.Adapter<CellViewHolder> {
    private final List<Cell> cells = new ArrayList<>();

    public void setDataList(List<? extends Cell> list) {
        cells.clear();
        addDataListAtLast(list);
        notifyDataSetChanged();
    }

    public void addDataListAtLast(List<? extends Cell> list) {
        if (list == null) {
            return;
        }
        int start = cells.size();
        for (Cell cell : list) {
            cell.attach(this);
            cells.add(cell);
        }
        notifyItemRangeInserted(start, list.size());
    }

    public int getDataCount() {
        return cells.size();
    }

    public Cell getDataAt(int position) {
        return cells.get(position);
    }

    public int indexOf(Cell cell) {
        return cells.indexOf(cell);
    }

    @Override
    public int getItemViewType(int position) {
        return cells.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellViewHolder holder, int position) {
        cells.get(position).onBind(holder);
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }
}
