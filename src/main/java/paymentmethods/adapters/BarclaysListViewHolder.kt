/*
 * Hosts a nested vertical list of Barclays items inside one outer row. bindCards builds a new
 * BarclaysCardAdapter on every bind, attaches it with a linear layout manager, makes the list
 * visible and submits the items. Card clicks from the inner adapter go through onClickCard to the
 * outer optional callback.
 */
package paymentmethods.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemPaymentMethodBarclaysBinding
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import paymentcards.BarclaysCardAdapter

class BarclaysListViewHolder(
    private val binding: ItemPaymentMethodBarclaysBinding,
    private val onBarclaysCardClick: ((String) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var barclaysAdapter: BarclaysCardAdapter

    fun bindCards(listBarclays: List<BarclaysCardItem>) {
        barclaysAdapter = BarclaysCardAdapter(this::onClickCard)

        binding.recyclerBarclaysPaymentMethods.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = barclaysAdapter
            showView()
        }

        barclaysAdapter.submitList(listBarclays)
    }

    /**
     * With a null outer callback, the safe call turns card clicks into no-ops.
     */
    private fun onClickCard(onClick: String) {
        onBarclaysCardClick?.invoke(onClick)
    }
}
