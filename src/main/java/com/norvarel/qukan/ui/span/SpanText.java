/*
 * Builds text by appending parts to a SpannableStringBuilder, so any spans the parts carry are
 * kept. build then wraps that buffer in a SpanText.
 */
package com.norvarel.qukan.ui.span;

import android.text.SpannableStringBuilder;

/**
 * Text built from parts.
 */
public class SpanText {
    private final CharSequence text;

    private SpanText(CharSequence text) {
        this.text = text;
    }

    public static Builder builder() {
        return new Builder();
    }

    public CharSequence getText() {
        return text;
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        public Builder append(CharSequence part) {
            text.append(part);
            return this;
        }

        public SpanText build() {
            // The builder's own buffer is handed over rather than copied, so appending after build
            // also changes the built text.
            return new SpanText(text);
        }
    }
}
