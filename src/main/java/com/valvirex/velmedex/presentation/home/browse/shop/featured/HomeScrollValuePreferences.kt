/*
 * Contract for saving, reading back and clearing a list scroll position, an item index and a
 * top-view value, tied to the brand it was saved for.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.ScrollValues

interface HomeScrollValuePreferences {
    fun retrieveScrollValueFromSharedPref(currentBrandName: String): ScrollValues
    fun saveScrollValueIntoSharedPref(index: Int, topView: Int, currentBrandName: String)
    fun clearScrollValueFromSharedPref()
}
