package com.norvarel.dandan.common.screenshot.report;

/**
 * A page that reports what it shows when the user takes a screenshot of it.
 */
public interface ScreenshotReportable {
    void reportScreenshotEvent();
}
