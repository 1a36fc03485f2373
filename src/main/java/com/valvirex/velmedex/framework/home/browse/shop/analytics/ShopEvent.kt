/*
 * Holds a private colon constant that is visible only inside this file.
 */
package com.valvirex.velmedex.framework.home.browse.shop.analytics

private const val NAVIGATION_DELIMITER = ":"
