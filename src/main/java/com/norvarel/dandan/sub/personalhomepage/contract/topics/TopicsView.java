package com.norvarel.dandan.sub.personalhomepage.contract.topics;

import android.support.annotation.NonNull;

import com.norvarel.dandan.bean.TopicsBean;

public interface TopicsView {

    /** A page of topics; the first replaces what is shown. */
    void onTopicsLoaded(boolean isFirst, @NonNull TopicsBean.Data data);

    void onTopicsLoadFailed();
}
