/*
 * Contract for the card-application step: once init has supplied a context, getPreApplyData
 * fetches pre-apply data for a promotion code and source type and reports the outcome as a flow of
 * results.
 */
package com.valvirex.wallet.barclays.app.gateway.services

import android.content.Context
import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplySourceType
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import kotlinx.coroutines.flow.Flow

/**
 * Callers must call init before collecting getPreApplyData, because the launch it performs needs
 * the stored context.
 */
interface BarclaysCardApplicationService {

    /**
     * Initialize Barclays Card Application Service
     *
     * @param context Context of the application
     */
    fun init(context: Context)

    /**
     * Get the pre-apply data
     *
     * @param environment Environment
     * @param codePromotion It identifies the type of code promotion to generate the pre-apply data
     * @param preApplySourceType SourceType
     */
    fun getPreApplyData(
        environment: BarclaysEnvironment,
        codePromotion: String,
        preApplySourceType: PreApplySourceType,
        onCalledCard: () -> Unit
    ): Flow<Result<Unit, Error>>
}
