/*
 * Inflates its own layout into itself and keeps the three child views, so callers can fill them in
 * one call. setContent sets the picture and text and decides whether the button shows, and
 * setClickListener wires only that button.
 */
package com.norvarel.dandan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.dandan.R;
import com.norvarel.qukan.ui.span.SpanText;

/**
 * An empty or error state: a picture, a text and an optional button (tv_jump).
 */
public class PersonalErrCaseView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;
    private final TextView button;

    public PersonalErrCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // With this view as the root, the layout's children are added here, so the findViewById
        // calls below can find them and must come after.
        inflate(context, R.layout.personal_err_case_view, this);
        imageView = findViewById(R.id.iv_err);
        textView = findViewById(R.id.tv_err);
        button = findViewById(R.id.tv_jump);
    }

    public void setContent(int imageRes, SpanText notice) {
        // Passes null as the button text, which hides the button.
        setContent(imageRes, notice, null);
    }

    /**
     * Without button text the button is hidden.
     */
    public void setContent(int imageRes, SpanText notice, String buttonText) {
        imageView.setImageResource(imageRes);
        // Only the text of the SpanText is used, and a null notice throws here.
        textView.setText(notice.getText());
        button.setText(buttonText);
        // An empty but non-null text still shows the button.
        button.setVisibility(buttonText == null ? GONE : VISIBLE);
    }

    public void setClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
