/*
 * Strings for UPSAccessPointFSPage: its page name, its fixed screenType value and the property key
 * that carries each instance's source.
 */
@file:JvmName("UPSAccessPointFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

internal const val PROPERTY_SCREEN_TYPE_FORM_ADDRESS_PROMISE = "UPS Access Point Sheet"
internal const val NAME_UPS_ACCESS_POINT = "UPS Access Point"
internal const val PROPERTY_SOURCE = "upsSource"
