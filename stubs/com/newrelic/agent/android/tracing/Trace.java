/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: a trace handed to traced classes.
 */
package com.newrelic.agent.android.tracing;

public class Trace {
}
