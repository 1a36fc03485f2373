/*
 * Names banners by the string that TOP_BANNER carries as bannerName.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

enum class BannerType(val bannerName: String){
    TOP_BANNER("TopBanner")
}
