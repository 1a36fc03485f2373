/*
 * Contract for a client that is set up with a Context and runs a pre-apply request for a promotion
 * code, reporting the outcome as a Flow of Result2 values.
 */
package app.bootstrap

import android.content.Context
import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import kotlinx.coroutines.flow.Flow

interface PreApplyClient {
    fun initialize(context: Context)
    fun preApply(
        environment: BarclaysEnvironment,
        codePromotion: String,
        preApplySourceType: PreApplySourceType
    ): Flow<Result2<Unit, Error>>
}
