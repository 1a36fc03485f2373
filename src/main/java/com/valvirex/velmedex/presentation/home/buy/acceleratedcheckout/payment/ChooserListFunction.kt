/*
 * Bound reference that forwards a list of ChooserItem to initOrUpdateCardChooserList on its
 * fragment; the signature records the parameter as a plain java.util.List.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import kotlin.jvm.internal.FunctionReference

internal class ChooserListFunction internal constructor(receiver: Any?) : FunctionReference(
    1, receiver, PaymentMethodBottomSheetDialogFragment::class.java,
    "initOrUpdateCardChooserList", "initOrUpdateCardChooserList(Ljava/util/List;)V", 0
), Function1<List<ChooserItem>, Unit> {
    override operator fun invoke(p0: List<ChooserItem>) {
        // The same list instance is passed through unchanged, including an empty one.
        PaymentMethodBottomSheetDialogFragment.initOrUpdateCardChooserList(
            receiver as PaymentMethodBottomSheetDialogFragment, p0
        )
    }
}
