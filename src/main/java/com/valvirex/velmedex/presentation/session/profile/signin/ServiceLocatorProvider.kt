/*
 * Function value that fetches the current Brand from the BrandConfig singleton on each call,
 * without caching it.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

/**
 * Supplies the current [Brand].
 */
internal object ServiceLocatorProvider : () -> Brand {
    override fun invoke(): Brand = BrandConfig.getInstance().getBrand()
}
