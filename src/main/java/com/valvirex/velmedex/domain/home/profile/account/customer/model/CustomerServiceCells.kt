/*
 * Lists the customer service rows as fixed constants; declaration order sets each constant's
 * ordinal.
 */
package com.valvirex.velmedex.domain.home.profile.account.customer.model

enum class CustomerServiceCells {
    ContactUs,
    GiveUsACall,
    TextCustomerService,
    About,
    FAQ,
    BuyOnline,
    PrivacyPolicy,
    DoNotSellMyInfo,
    CaliforniaPrivacyRights,
    TermsAndConditions,
    DeleteAccount,
}
