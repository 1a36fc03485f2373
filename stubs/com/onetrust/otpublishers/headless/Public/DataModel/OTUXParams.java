/*
 * Stand-in for the OneTrust consent SDK, which the registry doesn't serve: the look of the consent
 * views.
 */
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams {

    private final String otSDKTheme;
    private final JSONObject uxParams;

    OTUXParams(OTUXParamsBuilder builder) {
        this.otSDKTheme = builder.otSDKTheme;
        this.uxParams = builder.uxParams;
    }

    public String getOTSDKTheme() {
        return otSDKTheme;
    }

    public JSONObject getUXParams() {
        return uxParams;
    }

    public static class OTUXParamsBuilder {

        private String otSDKTheme;
        private JSONObject uxParams;

        private OTUXParamsBuilder() {
        }

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String otSDKTheme) {
            this.otSDKTheme = otSDKTheme;
            return this;
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParams) {
            this.uxParams = uxParams;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(this);
        }
    }
}
