/*
 * Keeps custom events in memory once a config is set. getInstance creates the single instance on
 * first use under the class lock. initialize sets or clears the config, recordEvent checks it, and
 * getRecordedEvents returns a snapshot. Every access to the config and the list is synchronized on
 * the instance.
 */
package com.jalnera.androidsdk;

import androidx.annotation.Nullable;

import com.jalnera.androidsdk.events.CustomEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Process-wide tracker; events are kept only once a config has been given.
 */
public final class AttentiveEventTracker {

    private static AttentiveEventTracker instance;

    @Nullable
    private AttentiveConfig config;
    /**
     * No method here removes events, so the list grows with each event that is recorded.
     */
    private final List<CustomEvent> recordedEvents = new ArrayList<>();

    private AttentiveEventTracker() {
    }

    public static synchronized AttentiveEventTracker getInstance() {
        if (instance == null) {
            instance = new AttentiveEventTracker();
        }
        return instance;
    }

    /**
     * A later call replaces the config, as a brand switch does.
     */
    public synchronized void initialize(@Nullable AttentiveConfig config) {
        // Passing null makes the tracker drop events again, while events already recorded are
        // kept.
        this.config = config;
    }

    @Nullable
    public synchronized AttentiveConfig getConfig() {
        return config;
    }

    public synchronized void recordEvent(CustomEvent event) {
        if (config == null) {
            Timber.w("Attentive event %s dropped: tracker not initialized", event.getType());
            return;
        }
        recordedEvents.add(event);
    }

    public synchronized List<CustomEvent> getRecordedEvents() {
        // The caller gets a copy, so later events do not appear in a returned list and callers
        // cannot change the stored one.
        return Collections.unmodifiableList(new ArrayList<>(recordedEvents));
    }
}
