/*
 * A single shared instance stores in a topic fragment's presenter field what PresenterBinder
 * builds for TopicPresenter, with that fragment as the bound view.
 */
package com.norvarel.dandan.topic.sub.main.inject;

import com.norvarel.dandan.topic.sub.topic.TopicFragment;
import com.norvarel.dandan.topic.sub.topic.TopicPresenter;
import com.zhangqiang.mvp.PresenterBinder;

/**
 * Gives the topic page its presenter.
 */
public class TopicInjector {
    private static final TopicInjector INSTANCE = new TopicInjector();

    public static TopicInjector getInstance() {
        return INSTANCE;
    }

    public void inject(TopicFragment fragment) {
        fragment.presenter = PresenterBinder.with(fragment).bind(TopicPresenter.class, fragment).apply();
    }
}
