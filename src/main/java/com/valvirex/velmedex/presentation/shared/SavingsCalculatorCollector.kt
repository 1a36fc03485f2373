/*
 * Collects the card-promotion result for the bag and, on success, turns it into a promo card on
 * the shared cart data. The two card messages come from the view model's card-acquisition use
 * case. They go with the brand name and legal text to the promo UI mapper, and the mapped item's
 * fields are copied into a new PromoCard. Any result that is not a Success is ignored, so
 * cartData.promoCard keeps whatever value it had.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.PromoCard
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

/**
 * The brand name and legal text are fixed at construction, so every emitted result is mapped with
 * the same values, and cartData is changed in place rather than replaced.
 */
internal class SavingsCalculatorCollector(
    private val viewModel: BagSharedViewModel,
    private val name: String,
    private val legalDetailsText: String,
    private val cartData: CartData,
) : FlowCollector<Result<MyBagModel.MyBagCardPromo, Error>> {

    override suspend fun emit(value: Result<MyBagModel.MyBagCardPromo, Error>) {
        when (value) {
            is Success -> {
                val barclaysPreApprovedMessage =
                    viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault()
                val barclaysGenericMessage =
                    viewModel.cardAcquisitionAmsUseCase.getBarclaysMessageBagGenericOrDefault()
                val cardPromoItem = viewModel.cardPromoUiMapper.toCardPromoItem(
                    data = value.value,
                    cardBrand = name,
                    barclaysPreApprovedMessage = barclaysPreApprovedMessage,
                    barclaysGenericMessage = barclaysGenericMessage,
                    brandLegalDetailsText = legalDetailsText
                )

                // The mapper can return null; then no promo card is assigned and any earlier one
                // stays on cartData.
                cardPromoItem?.let {
                    cartData.promoCard = PromoCard(
                        applyLabel = it.promotionDescription,
                        image = it.cardImg,
                        legalDetails = it.legalDetails,
                        total = it.total,
                        savingsWithCard = it.savingsWithCard,
                        totalWithCard = it.totalWithCard,
                        isPreApproved = it.isPreApproved,
                        backgroundCTA = it.backgroundCTA,
                        brand = it.brand
                    )
                }
            }
            else -> Unit
        }
    }
}
