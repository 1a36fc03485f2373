package com.valvirex.velmedex.presentation.utils

import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

/**
 * Get the current Barclays environment.
 * @receiver [EnvironmentManager] instance to validate the current environment.
 * @return [BarclaysEnvironment] current environment.
 */
fun EnvironmentManager.getBarclaysEnvironment() =
    when (currentEnvironment) {
        "Production",
        "Production-Internal",
        "Production-Preview" -> BarclaysEnvironment.PRODUCTION
        else -> BarclaysEnvironment.STAGE
    }
