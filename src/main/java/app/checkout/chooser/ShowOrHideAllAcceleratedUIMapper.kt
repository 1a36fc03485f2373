/*
 * Builds the toggle row shown under the saved cards. createShowAllItem formats the entry count
 * into the show-all text with the collapsed icon, and createShowLessItem pairs the show-less text
 * with the expanded icon. The context is held weakly, and strings are read each time a row is
 * built.
 */
package app.checkout.chooser

import android.content.Context
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class ShowOrHideAllAcceleratedUIMapper(context: Context) {

    private val context = WeakReference(context)

    /**
     * The count comes from ChooserListMapper and includes an applied vendor row, so it can exceed
     * the number of saved cards by one.
     */
    fun createShowAllItem(cards: Int): ChooserItem.ChooserItemShowOrHideAllAccelerated =
        ChooserItem.ChooserItemShowOrHideAllAccelerated(
            description = context.getFormattedStringOrEmpty(
                R.string.text_checkout_payment_accelerated_payment_method_show_all_cards,
                cards
            ),
            icon = R.drawable.ic_show_all_collapsed
        )

    fun createShowLessItem(): ChooserItem.ChooserItemShowOrHideAllAccelerated =
        ChooserItem.ChooserItemShowOrHideAllAccelerated(
            description = context.getStringOrEmpty(R.string.text_checkout_payment_accelerated_payment_method_show_less_cards),
            icon = R.drawable.ic_show_less_expanded
        )
}
