/*
 * Two page setups for the checkout preview that share one page name and differ only in their
 * screen-type value, one for each button variant. Tracking either one reports the same page name,
 * so only that property separates them.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.FS_PROPERTY_SCREEN_TYPE

private const val CHECKOUT_PREVIEW_NAME = "Checkout Preview"
private const val CHECKOUT_PREVIEW_CHALLENGER_CONTINUE_AS_GUEST_BUTTON =
    "Checkout Preview - Continue as Guest"
private const val CHECKOUT_PREVIEW_CHALLENGER_ARROW_BUTTON = "Checkout Preview - Arrow Button"

object CheckoutPreviewArrowButtonFSPage: FSPageConfig(CHECKOUT_PREVIEW_NAME, mapOf(FS_PROPERTY_SCREEN_TYPE to CHECKOUT_PREVIEW_CHALLENGER_ARROW_BUTTON))

object CheckoutPreviewContinueAsGuestFSPage: FSPageConfig(CHECKOUT_PREVIEW_NAME, mapOf(
    FS_PROPERTY_SCREEN_TYPE to CHECKOUT_PREVIEW_CHALLENGER_CONTINUE_AS_GUEST_BUTTON))
