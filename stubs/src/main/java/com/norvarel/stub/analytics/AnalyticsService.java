package com.norvarel.stub.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service that the app reports its events to: it records each event
 * with its kind, page, name and parameters, and logs a line for it.
 */
public class AnalyticsService {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static void record(String kind, String page, String name, Map<String, String> params) {
        EVENTS.add(new Event(kind, page, name, params));
        Log.i("Analytics", kind + " " + page + " " + name + " " + params);
    }

    public static List<Event> events() {
        return EVENTS;
    }

    public static class Event {
        public final String kind;
        public final String page;
        public final String name;
        public final Map<String, String> params;

        Event(String kind, String page, String name, Map<String, String> params) {
            this.kind = kind;
            this.page = page;
            this.name = name;
            this.params = params;
        }
    }
}
