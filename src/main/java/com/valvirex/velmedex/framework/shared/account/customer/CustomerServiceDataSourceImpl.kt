/*
 * Supplies brand-specific customer-service links, the app version label and display titles for
 * customer-service menu cells. The brand passed at construction picks each URL through an
 * exhaustive when, so a new Brand value needs a branch in every one. Localized text comes from a
 * weakly held Resources. Every read from it falls back to NO_INFO once the Resources have been
 * collected.
 */
package com.valvirex.velmedex.framework.shared.account.customer

import android.content.res.Resources
import com.valvirex.velmedex.data.home.profile.account.customer.CustomerServiceDataSource
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.common.utils.extensions.adjustWordsToUpperForGap
import com.valvirex.common.utils.extensions.toCase
import java.lang.ref.WeakReference

/**
 * Returned in place of localized text whenever the weak Resources reference yields null.
 */
private const val NO_INFO = ""

class CustomerServiceDataSourceImpl(
    private val brand: Brand,
    resources: Resources
) : CustomerServiceDataSource {

    /**
     * A weak reference keeps this data source from holding Resources alive, so every use must
     * handle get() returning null.
     */
    private val resourcesRef: WeakReference<Resources> = WeakReference(resources)

    /**
     * Computed on each access from the constructor's brand; no value is cached.
     */
    override fun getFaqUrl(): String = when (brand) {
            Brand.OldNavy -> "https://store-one.retail.example/customerService/info.do?cid=3171"
            Brand.GAP -> "https://www.retail.example/customerService/info.do?cid=2136"
            Brand.BananaRepublic -> "https://store-two.retail.example/customerService/info.do?cid=6740"
            Brand.Athleta -> "https://store-three.retail.example/customerService/info.do?cid=44959"
        }

    override fun getBuyOnlineDisclosureUrl(): String = when (brand) {
            Brand.OldNavy -> "https://store-one.retail.example/browse/info.do?cid=1106993"
            Brand.GAP -> "https://www.retail.example/customerService/info.do?cid=1161798"
            Brand.BananaRepublic -> "https://store-two.retail.example/customerService/info.do?cid=1139886"
            Brand.Athleta -> "https://store-three.retail.example/browse/info.do?cid=1139680"
        }

    /**
     * Shared by all brands, unlike the per-brand URLs above.
     */
    override fun getPrivacyPolicyUrl(): String = "https://www.corp.example/en-us/consumer-privacy-policy"

    override fun getDoNotSellMyInfoUrl(): String = "https://corporate.corp.example/en-us/consumer-privacy-policy?#Residents-of-California"

    override fun getCaliforniaPrivacyRightsUrl(): String = "https://www.corp.example/en-us/consumer-privacy-policy?#california"

    override fun getTermsAndConditionsUrl(): String = when (brand) {
            Brand.OldNavy -> "https://store-one.retail.example/customerService/info.do?cid=3319&mlink=5151,5217033,13&clink=5217033"
            Brand.GAP -> "https://www.retail.example/customerService/info.do?cid=6754"
            Brand.BananaRepublic -> "https://store-two.retail.example/customerService/info.do?cid=1317"
            Brand.Athleta -> "https://store-three.retail.example/customerService/info.do?cid=44990"
        }

    /**
     * Shared by all brands rather than chosen by brand.
     */
    override fun getDeleteAccountUrl(): String = "https://privacyportal.onetrust.com/webform/YOUR_ONETRUST_TENANT_ID/YOUR_ONETRUST_FORM_ID"

    // Resolved once at construction time.
    private val appVersion: String =
        resourcesRef.get()?.let {
            // Fills R.string.text_version's two format arguments with the brand's versionName and
            // versionCode. If the reference is already cleared here, appVersion stays NO_INFO for
            // this object's whole life.
            it.getString(
                R.string.text_version,
                brand.versionName,
                brand.versionCode
            )
        } ?: NO_INFO

    /**
     * Maps each cell to a string resource and converts that text to sentence case using the brand
     * name. It then passes the result to adjustWordsToUpperForGap, together with a one-element
     * array holding the localized FAQ label and the brand name. The when has no else, so every
     * CustomerServiceCells value must be listed.
     */
    override fun getStringFromResource(option: CustomerServiceCells): String {
        val stringResId = when (option) {
            CustomerServiceCells.ContactUs -> R.string.text_contact_us
            CustomerServiceCells.GiveUsACall -> R.string.text_give_us_a_call
            CustomerServiceCells.TextCustomerService -> R.string.text_text_customer_service
            CustomerServiceCells.About -> R.string.text_about
            CustomerServiceCells.FAQ -> R.string.text_faq
            CustomerServiceCells.BuyOnline -> R.string.text_buy_online_pickup_in_store
            CustomerServiceCells.PrivacyPolicy -> R.string.text_privacy_policy
            CustomerServiceCells.DoNotSellMyInfo -> R.string.text_do_not_sell_my_info
            CustomerServiceCells.CaliforniaPrivacyRights -> R.string.text_your_california_privacy_rights
            CustomerServiceCells.TermsAndConditions -> R.string.text_terms_and_conditions
            CustomerServiceCells.DeleteAccount -> R.string.text_title_delete_account
        }

        // The cell's string and the FAQ label are read from the same Resources instance. If that
        // instance is gone, the method returns NO_INFO instead of throwing.
        return resourcesRef.get()?.let {
            it.getString(stringResId).toCase(
                CaseType.SENTENCE,
                brand.brandName
            ).adjustWordsToUpperForGap(
                arrayOf(it.getString(R.string.text_faq)),
                brand.brandName
            )
        } ?: NO_INFO
    }

    override fun getAppVersion(): String = appVersion
}
