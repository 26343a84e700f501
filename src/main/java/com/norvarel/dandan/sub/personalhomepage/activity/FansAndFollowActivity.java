package com.norvarel.dandan.sub.personalhomepage.activity;

import android.support.annotation.NonNull;

import com.norvarel.dandan.common.base.BaseSingleFragmentActivity;
import com.norvarel.dandan.sub.personalhomepage.fragment.FansAndFollowFragment;

/**
 * A member's follow list or fans list; its extras dd_fans_and_follow_type (0 follow, 1 fans) and
 * dd_fans_and_follow_member_id are the list's arguments.
 */
public class FansAndFollowActivity extends BaseSingleFragmentActivity<FansAndFollowFragment> {

    @NonNull
    @Override
    public Class<FansAndFollowFragment> getFragmentClass() {
        return FansAndFollowFragment.class;
    }
}
