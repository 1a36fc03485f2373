/*
 * Holds the event name that ABTestBeltatoEvent2 returns as its name.
 */
@file:JvmName("BeltatoEventKt")

package com.valvirex.velmedex.framework.analytics.miscellaneous

const val AB_TEST_BELTATO_EVENT2 = "beltato_experiment_2"
