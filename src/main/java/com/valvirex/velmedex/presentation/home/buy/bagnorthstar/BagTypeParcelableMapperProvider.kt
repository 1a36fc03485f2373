/*
 * A singleton factory that builds a new BagTypeParcelableMapper on every invocation and never
 * reuses one.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import app.mapper.BagTypeParcelableMapper

internal object BagTypeParcelableMapperProvider : () -> BagTypeParcelableMapper {
    override fun invoke() = BagTypeParcelableMapper()
}
