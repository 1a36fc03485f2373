/*
 * File-private pager settings for the legacy shop screen: two pages, starting at tab index 0.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

private const val NUM_PAGES = 2
private const val FIRST_TAB = 0
