package app.payment.options2

import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel

/**
 * Type for mark items in [PaymentMethodViewHolder]
 */
interface PaymentOptionsItemsProvider {
    /**
     * Must be the list the adapter shows, in adapter position order.
     */
    val items: List<PaymentOptionsItemsModel>
}
