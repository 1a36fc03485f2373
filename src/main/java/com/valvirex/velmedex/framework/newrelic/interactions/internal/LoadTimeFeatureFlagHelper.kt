/*
 * Reports, as two booleans, whether each kind of screen load timing is switched on.
 */
package com.valvirex.velmedex.framework.newrelic.interactions.internal

internal interface LoadTimeFeatureFlagHelper {

    val isNewrelicLoadTime: Boolean

    val isCustomLoadTime: Boolean
}
