/*
 * Declares two strings naming the load-time switches, private to this file so nothing outside it
 * can use them.
 */
package com.valvirex.velmedex.framework.newrelic.interactions.internal

private const val CUSTOM_LOAD_TIME = "custom_screen_load_time"

private const val NEWRELIC_LOAD_TIME = "newrelic_screen_load_time"
