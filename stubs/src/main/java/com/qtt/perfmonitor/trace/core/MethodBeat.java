package com.qtt.perfmonitor.trace.core;

import android.app.Activity;

/**
 * Stand-in for the performance monitor's method tracer: the instrumented classes mark each
 * method's entry and exit and each window focus change. No monitor runs, so nothing is recorded.
 */
public final class MethodBeat {
    private MethodBeat() {
    }

    public static void i(int methodId) {
    }

    public static void o(int methodId) {
    }

    public static void at(Activity activity, boolean hasFocus) {
    }
}
