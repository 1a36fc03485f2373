/*
 * Gson type token that preserves List<FallbackImage> past erasure, so Gson can build typed lists.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.google.gson.reflect.TypeToken

class CarouselHeroFallbackImagesTypeToken : TypeToken<List<FallbackImage>>()
