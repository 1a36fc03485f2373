/*
 * Stand-in for the FullStory SDK, which the registry doesn't serve: a named page with its
 * properties. Start and end only mark whether the page is showing; nothing is sent.
 */
package com.fullstory;

import java.util.HashMap;
import java.util.Map;

public final class FSPage {

    private final String name;
    private final Map<String, Object> properties = new HashMap<>();
    private boolean started;

    FSPage(String name, Map<String, ?> properties) {
        this.name = name;
        if (properties != null) this.properties.putAll(properties);
    }

    public void start() {
        started = true;
    }

    public void end() {
        started = false;
    }

    public void updateProperties(Map<String, ?> properties) {
        if (properties != null) this.properties.putAll(properties);
    }
}
