/* Stand-in for the NetworkBench (Tingyun) APM agent, not served: its hooks only trace, so they do nothing here. */
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateViewBegin(String name, String base, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String name, String base) {
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentSessionResumeBegin(String name, String base) {
    }

    public static void fragmentSessionResumeEnd(String name, String base) {
    }

    public static void fragmentStartEnd(String name, String base) {
    }

    public void fragmentSessionPause(String name, boolean hidden) {
    }

    public void fragmentSessionStarted(String name, String base) {
    }
}
