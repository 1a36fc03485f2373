/*
 * Singleton that asks the BrandConfig instance for its brand code on every invocation; this class
 * does not cache the result.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import app.ui.common2.BrandConfig
import kotlin.jvm.internal.Lambda

internal object SessionStringSupplier : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return BrandConfig.getInstance().getBrandCode()
    }
}
