/*
 * A bound one-argument reference that forwards a SavingLeftAligned entry from a left-aligned
 * product card to onSavingClickBottomSheet on the fragment receiver.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * In the descriptor, the $ separators name SavingLeftAligned as nested two levels deep inside
 * MyBagUIModel.
 */
internal class SavingClickBottomSheetRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "onSavingClickBottomSheet", "onSavingClickBottomSheet(Lcom/valvirex/velmedex/presentation/home/shared/dropship/model/MyBagUIModel\$MyBagShippingNorthStarLeftAlignedProductCardItem\$SavingLeftAligned;)V", 0), Function1<MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned, Unit> {
    override fun invoke(p02: MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned) {
        (receiver as MyBagNorthStarFragment).onSavingClickBottomSheet(p02)
    }
}
