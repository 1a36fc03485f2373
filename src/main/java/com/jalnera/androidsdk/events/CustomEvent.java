/*
 * An immutable event made through its Builder. The builder copies the given properties into a new
 * HashMap and wraps it as unmodifiable, and build hands that same map to each event it creates.
 */
package com.jalnera.androidsdk.events;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An event of a free type with string properties.
 */
public class CustomEvent {

    private final String type;
    private final Map<String, String> properties;

    private CustomEvent(String type, Map<String, String> properties) {
        this.type = type;
        this.properties = properties;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public static class Builder {
        private final String type;
        private final Map<String, String> properties;

        public Builder(@NonNull String type, @NonNull Map<String, String> properties) {
            this.type = type;
            // Copying means later changes to the caller's map never reach the event; a null map
            // throws here.
            this.properties = Collections.unmodifiableMap(new HashMap<>(properties));
        }

        public CustomEvent build() {
            return new CustomEvent(type, properties);
        }
    }
}
