/*
 * A stateless singleton function in which each invoke returns a separate StoresInfoMapper and
 * nothing is cached.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import app.checkout.mapper.StoresInfoMapper

/**
 * Creates a new [StoresInfoMapper].
 */
internal object DefaultStateProvider : Function0<StoresInfoMapper> {
    override fun invoke(): StoresInfoMapper = StoresInfoMapper()
}
