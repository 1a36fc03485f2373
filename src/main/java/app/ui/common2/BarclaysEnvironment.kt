/*
 * Maps the current environment name to a payment environment: the three production names give
 * PRODUCTION, and any other name gives STAGE.
 */
package app.ui.common2

import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.velmedex.framework.EnvironmentManager as EnvironmentConfig

fun EnvironmentConfig.toBarclaysEnvironment(): BarclaysEnvironment {
    return when (currentEnvironment) {
        "Production", "Production-Internal", "Production-Preview" -> BarclaysEnvironment.PRODUCTION
        else -> BarclaysEnvironment.STAGE
    }
}
