/*
 * Singleton supplier that reads the brand code from BrandConfig's shared instance on every call.
 */
package com.valvirex.velmedex.presentation.productrecommendation

import app.ui.common2.BrandConfig

internal object StringProvider : () -> String {
    override fun invoke(): String = BrandConfig.getInstance().getBrandCode()
}
