/*
 * Singleton config for payment methods, passing only its page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object PaymentMethodsFSPage : FSPageConfig(
    name = FS_PAGE_NAME_PAYMENT_METHODS
)
