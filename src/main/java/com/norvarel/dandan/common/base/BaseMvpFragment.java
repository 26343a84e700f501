/*
 * Base fragment that ties a presenter library to a layout and to visibility tracking. onCreateView
 * inflates the layout and then runs the hooks in a fixed order, so arguments and the presenter are
 * ready by the time bindViews and setupViews run. injectDependencies finds the presenter class by
 * reflection on the subclass's generic superclass. Resume, pause, hidden and user-visible-hint
 * changes all go to a FragmentVisibleHelper, which subclasses read through getVisibleHelper.
 */
package com.norvarel.dandan.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zhangqiang.mvp.Presenter;
import com.zhangqiang.mvp.PresenterBinder;
import com.zhangqiang.visiblehelper.FragmentVisibleHelper;

import java.lang.reflect.ParameterizedType;

/**
 * Base screen part with a presenter of type P for its view V. The view is built from
 * getLayoutId() through the hooks, in this order: parseArguments, injectDependencies,
 * registerEvents, bindViews, setupViews, initData.
 */
public abstract class BaseMvpFragment<V, P extends Presenter<V>> extends RxFragment {
    /**
     * Null until injectDependencies runs inside onCreateView.
     */
    public P presenter;
    private final FragmentVisibleHelper visibleHelper = new FragmentVisibleHelper();
    private View rootView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for findView, so findView called before this point throws a NullPointerException.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Arguments are parsed first so the later hooks can use them; a fragment made without
        // arguments skips parseArguments.
        if (getArguments() != null) {
            parseArguments(getArguments());
        }
        injectDependencies();
        registerEvents();
        bindViews(rootView);
        setupViews();
        initData();
        return rootView;
    }

    public void parseArguments(@NonNull Bundle args) {
    }

    /**
     * Binds the presenter of this screen's second type argument.
     */
    @SuppressWarnings("unchecked")
    protected void injectDependencies() {
        // Works only when the concrete class extends BaseMvpFragment directly with both type
        // arguments, e.g. class X extends BaseMvpFragment<XView, XPresenter> gives index 1 =
        // XPresenter; a subclass of X or a raw use makes the cast to ParameterizedType throw.
        Class<P> presenterClass = (Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // The cast of this to V holds only if the fragment implements its own view type.
        presenter = PresenterBinder.with(this).bind(presenterClass, (V) this).apply();
    }

    protected void registerEvents() {
    }

    public void bindViews(View view) {
    }

    public void setupViews() {
    }

    public void initData() {
    }

    /**
     * Null unless a subclass names its page.
     */
    public String getPageName() {
        return null;
    }

    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public FragmentVisibleHelper getVisibleHelper() {
        return visibleHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleHelper.setResumed(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleHelper.setResumed(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleHelper.setHidden(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleHelper.setUserVisibleHint(isVisibleToUser);
    }
}
