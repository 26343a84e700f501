/*
 * Shows a screen holding a single list, drawn by a RecyclerView through a CellAdapter, with a back
 * icon that finishes the activity. initViews builds the views and the adapter. initData binds a
 * BlackListPresenter with this activity as its BlackListView. setupBlackList receives the list as
 * plain objects, wraps each one in a LayoutCell and hands the adapter the result. The adapter
 * field is shared between initViews and setupBlackList, so initViews has to run first. Every
 * method, including the anonymous listener and binder, first offers its call to a static
 * MethodTrampoline before running its own body.
 */
package com.norvarel.dandan.sub.blacklist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvarel.dandan.R;
import com.norvarel.dandan.common.base.BaseActivity;
import com.norvarel.dandan.sub.blacklist.contract.BlackListPresenter;
import com.norvarel.dandan.sub.blacklist.contract.BlackListView;
import com.norvarel.qukan.patch.InvokeResult;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.qtt.perfmonitor.trace.core.MethodBeat;
import com.zhangqiang.celladapter.CellAdapter;
import com.zhangqiang.celladapter.cell.LayoutCell;
import com.zhangqiang.celladapter.cell.ViewBinder;
import com.zhangqiang.celladapter.holder.CellViewHolder;
import com.zhangqiang.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class BlackListManageActivity extends BaseActivity implements BlackListView {
    // Hot-patch hook; when set, it may take over the methods below.
    public static MethodTrampoline sMethodTrampoline;

    /**
     * Assigned in initViews and null before it runs; it holds the RecyclerView only so the adapter
     * and layout manager can be attached to it.
     */
    private RecyclerView recyclerView;

    /**
     * Created in initViews and filled by setupBlackList through setDataList; calling
     * setupBlackList before initViews would hit a null adapter.
     */
    private CellAdapter adapter;

    @Override
    protected void onPrepare() {
        MethodBeat.i(4326);
        // The static hook is read once into a local, so the null check and the invoke call always
        // use the same object. If the hook reports intercepted and not passThrough, the method
        // returns here and skips its own body; otherwise the body below runs as usual.
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(4, 4030, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4326);
                return;
            }
        }
        MethodBeat.o(4326);
    }

    @Override
    public int getLayoutResId() {
        MethodBeat.i(4327);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4031, this, new Object[0], int.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                // The hook's result comes back boxed in invokeResult.value and is unboxed here, so
                // a hook that takes over this method must supply an Integer.
                int patched = (Integer) invokeResult.value;
                MethodBeat.o(4327);
                return patched;
            }
        }
        int layoutResId = R.layout.activity_black_lsit;
        MethodBeat.o(4327);
        return layoutResId;
    }

    @Override
    public void initViews() {
        MethodBeat.i(4328);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4032, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4328);
                return;
            }
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            // The anonymous listener class has its own static hook, separate from the activity's,
            // so its onClick can be taken over on its own.
            public static MethodTrampoline sMethodTrampoline;

            @Override
            public void onClick(View v) {
                MethodBeat.i(4333);
                MethodTrampoline trampoline = sMethodTrampoline;
                if (trampoline != null) {
                    InvokeResult invokeResult = trampoline.invoke(1, 4037, this, new Object[]{v}, void.class);
                    if (invokeResult.intercepted && !invokeResult.passThrough) {
                        MethodBeat.o(4333);
                        return;
                    }
                }
                finish();
                MethodBeat.o(4333);
            }
        });
        recyclerView = findViewById(R.id.m_recycler_view);
        // A LinearLayoutManager with default settings lays the rows out in one vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CellAdapter();
        recyclerView.setAdapter(adapter);
        MethodBeat.o(4328);
    }

    @Override
    public void initData() {
        MethodBeat.i(4329);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4033, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4329);
                return;
            }
        }
        // Binds the presenter with this activity as its view. setupBlackList is the view method
        // that receives the list, and it depends on the adapter created in initViews.
        PresenterBinder.with(this)
            .bind(BlackListPresenter.class, this)
            .apply();
        MethodBeat.o(4329);
    }

    @Override
    public void configViews() {
        MethodBeat.i(4330);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4034, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4330);
                return;
            }
        }
        MethodBeat.o(4330);
    }

    @Override
    public void initToolBar() {
        MethodBeat.i(4331);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4035, this, new Object[0], void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4331);
                return;
            }
        }
        MethodBeat.o(4331);
    }

    @Override
    public void setupBlackList(List<Object> list) {
        MethodBeat.i(4332);
        MethodTrampoline trampoline = sMethodTrampoline;
        if (trampoline != null) {
            InvokeResult invokeResult = trampoline.invoke(1, 4036, this, new Object[]{list}, void.class);
            if (invokeResult.intercepted && !invokeResult.passThrough) {
                MethodBeat.o(4332);
                return;
            }
        }
        // Each element becomes one LayoutCell using item_black_list, in list order. An empty list
        // gives the adapter an empty cell list. A null list throws at list.size().
        List<LayoutCell> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A new ViewBinder instance is made for every cell, and its onBind receives the holder
            // together with that cell's element.
            items.add(new LayoutCell(R.layout.item_black_list, list.get(i), new ViewBinder<Object>() {
                public static MethodTrampoline sMethodTrampoline;

                @Override
                public void onBind(CellViewHolder holder, Object item) {
                    MethodBeat.i(4334);
                    MethodTrampoline trampoline = sMethodTrampoline;
                    if (trampoline != null) {
                        InvokeResult invokeResult = trampoline.invoke(1, 4038, this, new Object[]{holder, item}, void.class);
                        if (invokeResult.intercepted && !invokeResult.passThrough) {
                            MethodBeat.o(4334);
                            return;
                        }
                    }
                    MethodBeat.o(4334);
                }
            }));
        }

        // The whole cell list is handed over once, after the loop, rather than the adapter being
        // changed row by row.
        adapter.setDataList(items);
        MethodBeat.o(4332);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The superclass handler runs first, before this class adds its own step.
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
