/*
 * Holds two status bar settings fixed at build time. The nested Builder's setters chain by
 * returning the builder, and build copies both flags into a new config, so later builder changes
 * don't reach configs already built.
 */
package com.norvarel.dandan.common.utils;

/**
 * How a screen shows the status bar: dark or light text, and whether its content stays below it.
 */
public class StatusBarConfig {
    private final boolean darkFont;
    private final boolean fitsSystemWindows;

    private StatusBarConfig(Builder builder) {
        darkFont = builder.darkFont;
        fitsSystemWindows = builder.fitsSystemWindows;
    }

    public boolean isDarkFont() {
        return darkFont;
    }

    public boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public static class Builder {
        /**
         * Both flags default to true, so a builder with no setter calls gives dark text with
         * content kept below the bar.
         */
        private boolean darkFont = true;
        private boolean fitsSystemWindows = true;

        public Builder setDarkFont(boolean darkFont) {
            this.darkFont = darkFont;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        public StatusBarConfig build() {
            return new StatusBarConfig(this);
        }
    }
}
