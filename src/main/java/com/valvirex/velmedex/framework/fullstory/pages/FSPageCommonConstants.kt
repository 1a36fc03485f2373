/*
 * Shared key for the screen-type entry in page property maps.
 */
package com.valvirex.velmedex.framework.fullstory.pages

const val FS_PROPERTY_SCREEN_TYPE = "screenType"
