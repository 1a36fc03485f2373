/*
 * Defines a singleton FSPageConfig built with the string Store Locator.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object StoreLocatorFSPage : FSPageConfig("Store Locator")
