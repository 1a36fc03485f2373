/*
 * Gson type token capturing List<FallbackImage>, so deserialization yields typed FallbackImage
 * elements.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.google.gson.reflect.TypeToken

class DynamicCategoryCarouselFallbackImagesTypeToken : TypeToken<List<FallbackImage>>()
