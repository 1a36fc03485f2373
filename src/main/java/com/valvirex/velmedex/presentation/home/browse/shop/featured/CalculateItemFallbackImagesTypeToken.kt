/*
 * Gson type token whose subclass keeps List<FallbackImage> available at runtime for
 * deserialization.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FallbackImage
import com.google.gson.reflect.TypeToken

class CalculateItemFallbackImagesTypeToken : TypeToken<List<FallbackImage>>()
