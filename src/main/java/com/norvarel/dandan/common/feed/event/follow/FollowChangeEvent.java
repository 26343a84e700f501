/*
 * Bus message for follow changes: post sends one on RxBus, and observe gives only events of this
 * type.
 */
package com.norvarel.dandan.common.feed.event.follow;

import com.norvarel.dandan.common.rxjava2.bus.RxBus;

import io.reactivex.Observable;

/**
 * The user followed (follow status 1) or unfollowed (0) a member.
 */
public class FollowChangeEvent {
    private final long memberId;
    private final int followStatus;

    public FollowChangeEvent(long memberId, int followStatus) {
        this.memberId = memberId;
        this.followStatus = followStatus;
    }

    public static Observable<FollowChangeEvent> observe() {
        return RxBus.getInstance().toObservable(FollowChangeEvent.class);
    }

    public static void post(String memberId, boolean following) {
        // The id must parse as a long, so an empty or non-numeric id throws NumberFormatException
        // before anything is posted; e.g. "42" with true posts member 42 with status 1.
        RxBus.getInstance().post(new FollowChangeEvent(Long.parseLong(memberId), following ? 1 : 0));
    }

    public long getMemberId() {
        return memberId;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
