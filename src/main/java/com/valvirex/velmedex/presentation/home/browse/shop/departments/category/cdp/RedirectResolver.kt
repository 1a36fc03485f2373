/*
 * Turns a possibly null RedirectModel into a Redirect by checking rules in a fixed order. A
 * business catalog item id wins first. Otherwise the url is forced to https and then tested as a
 * brand info page, then as a category or division page, and finally taken as a web url. The
 * current brand comes from BrandConfig rather than from the AppConfig argument.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.net.Uri
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel

object RedirectResolver {

    /**
     * Stateless, so it can be called from any screen. The first rule that matches decides the
     * result, so reordering the checks changes what some urls resolve to.
     */
    fun resolve(
        appContainer: AppConfig,
        redirectModel: RedirectModel?
    ): Redirect {
        if (redirectModel != null) {
            // A null isByBusinessId counts as false, and this check runs before the url is read,
            // so a model with both an id and a url always gives a PDPRedirect.
            if (redirectModel.isByBusinessId == true &&
                !redirectModel.businessCatalogItemId.isNullOrEmpty()
            ) return Redirect.PDPRedirect(redirectModel.businessCatalogItemId!!)

            var url = redirectModel.url

            if (!url.isNullOrEmpty() && url.isNotEmpty()) {

                if (url.contains("http://")) {
                    url = url.replace("http://", "https://")
                }

                // The info-page check runs before the category check, so an info.do url with the
                // brand's cid gives NoRedirect even if it also contains "category.do".
                if (isInfoPageUrl(appContainer, url)) return Redirect.NoRedirect

                if (url.contains("category.do") || url.contains("division.do")) {
                    return Redirect.CDPRedirect(url)
                }
                return Redirect.WebRedirect(url)
            }
        }

        // A null model, or one with a null or empty url and no business-id match, ends here as a
        // WebRedirect with an empty url.
        return Redirect.WebRedirect("")
    }

    // True when the url is an info.do page whose cid is the current brand's fixed one
    private fun isInfoPageUrl(
        appContainer: AppConfig,
        url: String
    ): Boolean {
        val parsedUri = Uri.parse(url)
        // Matches "info.do" anywhere in the path, so a longer path segment that contains it also
        // passes.
        if (parsedUri.path != null && parsedUri.path?.contains("info.do") == true) {
            val paramNames = parsedUri.queryParameterNames
            if (paramNames.contains("cid")) {
                // Only the four listed brands can match; any other brand returns false even when
                // the cid is present.
                return when (BrandConfig.current().brand) {
                    Brand.OldNavy -> parsedUri.getQueryParameter("cid") == "35433"
                    Brand.GAP -> parsedUri.getQueryParameter("cid") == "2116"
                    Brand.Athleta -> parsedUri.getQueryParameter("cid") == "52564"
                    Brand.BananaRepublic -> parsedUri.getQueryParameter("cid") == "61830"
                    else -> false
                }
            }
        }
        return false
    }
}
