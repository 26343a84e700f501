/*
 * Thin wrappers that differ only in the kind passed first to AnalyticsService.record: show, click
 * or event.
 */
package com.norvarel.dandan.common.utils;

import com.norvarel.stub.analytics.AnalyticsService;

import java.util.Collections;
import java.util.Map;

/**
 * Sends the app's events, each with its page, name and parameters, to the analytics service.
 */
public class AnalyticsUtils {

    public static void report(String page, String event) {
        // Sent as a plain event with an empty, unmodifiable parameter map.
        trackEvent(page, event, Collections.<String, String>emptyMap());
    }

    public static void reportShow(String page, String event, Map<String, String> params) {
        AnalyticsService.record("show", page, event, params);
    }

    public static void reportClick(String page, String event, Map<String, String> params) {
        AnalyticsService.record("click", page, event, params);
    }

    public static void trackEvent(String page, String event, Map<String, String> params) {
        AnalyticsService.record("event", page, event, params);
    }
}
