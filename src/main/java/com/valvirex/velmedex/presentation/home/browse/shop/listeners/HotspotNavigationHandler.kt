/*
 * Declares the navigation actions a shop screen's hotspots can trigger, such as popups, divisions,
 * product details and lists, categories, gift card info, the barcode scanner and URL checks.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.listeners

interface HotspotNavigationHandler {
    fun showHotspotPopup(type: String, description: String)
    fun showLegalPopup(type: String, legalText: String)
    fun goToDivision(division: String)
    fun goToProductDetails(productId: String, homePageProductSource: String? = null)
    fun goToBarcodeScannerFragment()
    fun goToProductList(categoryId: String, productSource: String? = null)
    fun goToGiftCardsInfoFragment(url: String)
    fun handleCategory(categoryId: String, productSource: String? = null)
    fun onUrlCheckValidOrNot(name: String?, url: String?)
}
