/*
 * Binds one PaymentHistoryItem to a transaction row by copying its four texts into the row's text
 * views and painting the status strip in the item's colour.
 */
package payment.history.ui

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.wallet.barclays.app.presentation.card.payment.history.PaymentHistoryItem
import com.valvirex.wallet.barclays.databinding.ItemTransactionBinding

internal class PaymentHistoryViewHolder(
    private val binding: ItemTransactionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentHistoryItem) {
        with(item) {
            with(binding) {
                conceptText.text = concept
                locationText.text = location
                timeText.text = time
                priceText.text = price
                // The colour is a packed int from the mapper, so a 0 (context lost) gives a fully
                // transparent strip.
                statusColorView.background = ColorDrawable(color)
            }
        }
    }
}
