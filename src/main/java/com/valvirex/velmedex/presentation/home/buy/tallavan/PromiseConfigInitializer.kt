/*
 * A stateless singleton function in which each invoke returns a separate MitaRoStateMapper and
 * nothing is cached between calls.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import app.mapper.MitaRoStateMapper

/**
 * Creates a new [MitaRoStateMapper].
 */
internal object PromiseConfigInitializer : Function0<MitaRoStateMapper> {
    override fun invoke(): MitaRoStateMapper = MitaRoStateMapper()
}
