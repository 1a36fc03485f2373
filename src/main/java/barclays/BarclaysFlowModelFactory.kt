/*
 * Declares one method that builds an OpenBarclaysFlowModel from a card id, an optional account id,
 * an environment and two brand strings.
 */
package barclays

import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment

interface BarclaysFlowModelFactory {
    fun createFlowModel(cardId: String,
                        accountId: String?,
                        barclaysEnvironment: BarclaysEnvironment,
                        currentBrandPrefix: String,
                        brandMarketHeader: String): OpenBarclaysFlowModel
}
