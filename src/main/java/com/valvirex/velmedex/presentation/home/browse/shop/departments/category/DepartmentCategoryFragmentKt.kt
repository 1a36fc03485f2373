/*
 * File-private constants: image heights per device type, margins, source and screen labels, list
 * positions, a not-found sentinel, a tab item count, an experiment identifier and department name
 * strings.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

private const val IMAGE_HEIGHT_PHONE = 260
private const val IMAGE_HEIGHT_TAB = 520
private const val MARGIN_16 = 16
private const val NO_MARGIN = 0
private const val CATEGORY_SOURCE_SHOP = "Shop"
private const val MY_FAVORITES = "MyFavorites"
private const val CATEGORY = "Category"
private const val DIVISION = "Division"
private const val FIRST_POSITION = 0
private const val EXCLAMATION = "!"
private const val BR_TOTAL_ITEMS_TAB = 3
private const val INDEX_NOT_FOUND = -1
private const val SHOP_NAV_REDESIGN_EXPERIMENT_ID = "28091390331"
private const val DEPARTMENT_BOTTOMS = "Bottoms"
private const val DEPARTMENT_NEW_ARRIVALS = "new arrivals"
private const val DEPARTMENT_WOMEN = "women"
private const val ZERO = 0
