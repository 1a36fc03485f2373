/*
 * Maps a search redirect model to exactly one SolrRedirectNavigation destination. A business id
 * wins; otherwise the url is switched to https and then classified. Gift card detection depends on
 * the brand active in BrandManager, so the same url can resolve differently per brand.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.net.Uri
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val CATEGORY_PATH = "category.do"
private const val DIVISION_PATH = "division.do"

object SolrSearchRedirectUtils {

    fun redirectStateForSearch(
        appContainer: AppContainer,
        redirectModel: RedirectModel?
    ): SolrRedirectNavigation {
        // Returned as is when the model is null, or has neither a usable business id nor a
        // non-empty url.
        var navigationState: SolrRedirectNavigation = SolrRedirectNavigation.WebRedirect("")

        redirectModel?.let { rm ->
            if (rm.isByBusinessId == true && !rm.businessCatalogItemId.isNullOrEmpty()) {
                navigationState =
                    SolrRedirectNavigation.PDPRedirect(rm.businessCatalogItemId.orEmpty())
            } else {
                rm.url?.let { finalUrl ->
                    if (finalUrl.isNotEmpty()) {
                        val updatedUrl =
                            if (finalUrl.contains("http://")) finalUrl.replace("http://", "https://") else finalUrl

                        navigationState = when {
                            // Must come before the category rule, since a gift url carries cid and
                            // would otherwise become a CDPRedirect.
                            updatedUrl.isGiftCardUrl(appContainer) -> SolrRedirectNavigation.GiftRedirect
                            updatedUrl.contains(CATEGORY_PATH)
                                    || updatedUrl.contains(DIVISION_PATH)
                                    || updatedUrl.contains("cid") -> {
                                SolrRedirectNavigation.CDPRedirect(updatedUrl)
                            }

                            else -> SolrRedirectNavigation.WebRedirect(updatedUrl)
                        }
                    }
                }
            }
        }
        return navigationState
    }

    private fun String.isGiftCardUrl(appContainer: AppContainer): Boolean {
        val parseUrl = Uri.parse(this)
        // Requires an info.do path and a cid query parameter whose value equals the fixed value
        // for the current brand; the when is exhaustive over Brand, so a new brand needs its own
        // branch.
        return if(parseUrl.path?.contains("info.do") == true && parseUrl.queryParameterNames.contains("cid")) {
            when(BrandManager.INSTANCE.currentBrand) {
                Brand.GAP -> parseUrl.getQueryParameter("cid") == "2116"
                Brand.BananaRepublic -> parseUrl.getQueryParameter("cid") == "61830"
                Brand.OldNavy -> parseUrl.getQueryParameter("cid") == "35433"
                Brand.Athleta -> parseUrl.getQueryParameter("cid") == "52564"
            }
        } else {
            false
        }
    }
}
