/*
 * Stand-in for the AppsFlyer SDK, which the registry doesn't serve: a resolved deep link.
 */
package com.appsflyer.deeplink;

import java.util.Map;

public class DeepLink {

    private final String deepLinkValue;
    private final Map<String, String> parameters;

    public DeepLink(String deepLinkValue, Map<String, String> parameters) {
        this.deepLinkValue = deepLinkValue;
        this.parameters = parameters;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public String getStringValue(String key) {
        return parameters == null ? null : parameters.get(key);
    }
}
