/*
 * Holds one optional settings object per screen; every field is nullable, so each needs a null
 * check.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured.model

data class DisplayPagesResponse(
    val home: HomeResponse?,
    val shop: ShopResponse?,
    val favourites: FavouritesResponse?,
    val department: DepartmentResponse?,
    val categories: CategoriesResponse?,
    val pdp: PDPResponse?,
)
