/*
 * Singleton supplier that constructs a new StoresInfoMapper on every invocation; it caches no
 * instance and shares none between calls.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import kotlin.jvm.internal.Lambda
import app.checkout.mapper.StoresInfoMapper

internal object CertonaConfigFactory : Lambda<StoresInfoMapper>(0), () -> StoresInfoMapper {

    override fun invoke(): StoresInfoMapper {
        return StoresInfoMapper()
    }
}
