/*
 * Singleton supplier returning the brand code from BrandConfig.get() each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import app.ui.common2.BrandConfig

internal object StringConfigProvider : Function0<String> {

    override operator fun invoke(): String = BrandConfig.get().getBrandCode()
}
