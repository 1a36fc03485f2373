/*
 * Subclassing TypeToken captures List<FallbackImage> as a runtime Type for Gson to deserialize.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.google.gson.reflect.TypeToken

class FeaturedContentFallbackImagesTypeToken : TypeToken<List<FallbackImage>>()
