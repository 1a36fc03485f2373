/*
 * Holds the default timeout constant, 60 as a Long.
 */
package com.valvirex.common.network.library.domain

private const val DEFAULT_TIME_OUT = 60L
