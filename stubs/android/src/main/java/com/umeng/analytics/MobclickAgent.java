/**
 * Stand-in for the Umeng analytics agent (not rebuilt): each event is written to logcat (tag
 * "MobclickAgent") and kept in memory in the order sent; nothing is uploaded.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private MobclickAgent() {
    }

    /** 一条统计事件：事件 id，以及标签或属性（可为 null） */
    public static class Event {

        public final String id;
        public final String label;
        public final Map<String, Object> attributes;

        Event(String id, String label, Map<String, ?> attributes) {
            this.id = id;
            this.label = label;
            this.attributes = attributes == null ? null : new HashMap<String, Object>(attributes);
        }

        @Override
        public String toString() {
            return id + (label != null ? " " + label : "") + (attributes != null ? " " + attributes : "");
        }
    }

    /** The events sent so far, oldest first (stand-in helper). */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private static void record(Event event) {
        EVENTS.add(event);
        Log.d(TAG, "event " + event);
    }

    public static void onEvent(Context context, String eventId) {
        record(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(new Event(eventId, label, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(new Event(eventId, null, attributes));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        record(new Event(eventId, null, attributes));
    }

    /**
     * Only logs the context's class here, while the real Umeng agent uses onResume and onPause to
     * time the page or session for its statistics.
     */
    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getName()));
    }
}
