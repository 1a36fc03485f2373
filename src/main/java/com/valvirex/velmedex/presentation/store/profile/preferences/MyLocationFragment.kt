/*
 * Holds only a private constant, LOCATION_INTERVAL_REQUEST, visible solely within this file.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

private const val LOCATION_INTERVAL_REQUEST = 1L
