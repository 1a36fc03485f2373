/*
 * A bound one-argument reference that sends each BagViewModel.DropDownMessageModel to
 * handleDropDownMessageState on the fragment receiver, as a ready-made observer callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.shared.BagViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 1, the name and the JVM descriptor together identify the target method for this
 * reference's reflection and equality.
 */
internal class DropDownMessageStateRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MyBagNorthStarFragment::class.java, "handleDropDownMessageState", "handleDropDownMessageState(Lcom/valvirex/velmedex/presentation/shared/BagViewModel\$DropDownMessageModel;)V", 0), Function1<BagViewModel.DropDownMessageModel, Unit> {
    override fun invoke(p02: BagViewModel.DropDownMessageModel) {
        (receiver as MyBagNorthStarFragment).handleDropDownMessageState(p02)
    }
}
