package com.norvarel.dandan.sub.personalhomepage.contract.view;

import android.support.annotation.NonNull;

import com.norvarel.dandan.common.feed.bean.HomeFeedBean;

public interface PostSceneView {

    /** A page of feeds; the first replaces what is shown. */
    void onFeedLoaded(boolean isFirst, @NonNull HomeFeedBean.Data feed);

    void onLoadError();
}
