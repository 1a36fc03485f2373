/*
 * Stand-in for the AppsFlyer SDK, which the registry doesn't serve: receives deep-link results.
 */
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
