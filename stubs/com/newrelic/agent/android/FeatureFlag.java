/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: the agent features the app
 * switches on or off.
 */
package com.newrelic.agent.android;

public enum FeatureFlag {
    AnalyticsEvents,
    CrashReporting,
    DefaultInteractions,
    NativeReporting
}
