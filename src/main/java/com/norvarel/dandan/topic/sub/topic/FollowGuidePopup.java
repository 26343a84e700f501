package com.norvarel.dandan.topic.sub.topic;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norvarel.dandan.topic.R;

/**
 * After a topic is followed: tells where followed topics are found, with a button that goes there.
 */
public class FollowGuidePopup extends PopupWindow {
    private final Activity activity;

    public FollowGuidePopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dd_topic_follow_guide, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity = (Activity) context;
        setOutsideTouchable(true);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        getContentView().findViewById(R.id.tv_guide_button).setOnClickListener(listener);
    }

    /**
     * Shows the guide with its top centre at x, y of the screen.
     */
    public void show(int x, int y) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, x - getContentView().getMeasuredWidth() / 2, y);
    }
}
