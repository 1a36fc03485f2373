/*
 * Turns a successful card-promo Result into the savings-calculator UI item and writes it into a
 * shared Ref holder. It gets the pre-approved and generic card messages from the view model's AMS
 * use case. It then combines them with the customer's first name and the legal text that the
 * caller passes in.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SavingsCalculatorCollector(
    private val viewModel: MelteNexViewModel,
    private val uiSavingsCalculatorItem: Ref.ObjectRef<MyBagUIModel.MyBagUISavingsCalculatorItem?>,
    private val legalDetailsText: String
) : FlowCollector<Result<MyBagModel.MyBagCardPromo, Error>> {

    override suspend fun emit(value: Result<MyBagModel.MyBagCardPromo, Error>) {
        // Failures return early, so the holder keeps whatever value it already had.
        if (value !is Success) return

        val preApprovedCard = viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault()
        val genericCard = viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagGenericOrDefault()

        // The first name is null when the personalization info or its customer is missing, and the
        // mapper receives that null as it is.
        uiSavingsCalculatorItem.element = viewModel.cardPromoUiMapper.toCardPromoUiItem(
            value.value,
            viewModel.personalizationInfo.value?.customer?.firstName,
            preApprovedCard,
            genericCard,
            legalDetailsText
        )
    }
}
