/*
 * Exposes two read-only switches that pick the CMS backend and turn multi-select banners on or
 * off.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.flags

interface CmsServiceFeatureFlagsHelper {
    val isAmplienceServiceEnabled: Boolean
    val isMultiSelectBannerEnabled: Boolean
}
