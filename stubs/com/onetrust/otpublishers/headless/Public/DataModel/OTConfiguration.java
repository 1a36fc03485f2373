/*
 * Stand-in for the OneTrust consent SDK, which the registry doesn't serve: the typefaces the consent
 * views use.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class OTConfiguration {

    private final Map<String, Typeface> typefaces;

    OTConfiguration(Map<String, Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    public Typeface getOTTypeFace(String key) {
        return typefaces.get(key);
    }

    public static class OTConfigurationBuilder {

        private final Map<String, Typeface> typefaces = new HashMap<>();

        private OTConfigurationBuilder() {
        }

        public static OTConfigurationBuilder newInstance() {
            return new OTConfigurationBuilder();
        }

        public OTConfigurationBuilder addOTTypeFace(String key, Typeface typeface) {
            typefaces.put(key, typeface);
            return this;
        }

        public OTConfiguration build() {
            return new OTConfiguration(new HashMap<>(typefaces));
        }
    }
}
