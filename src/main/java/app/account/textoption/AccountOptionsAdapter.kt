/*
 * Shows a list of AccountOption entries in a RecyclerView, giving each entry one of six row
 * layouts. getItemViewType turns each entry's runtime class into an integer code, and
 * onCreateViewHolder turns that code into an inflated layout and holder. onBindViewHolder then
 * casts the entry back to the model that its holder expects. The constructor's click callbacks are
 * handed to the holders when they are created.
 */
package app.account.textoption

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.options2.AccountOption
import app.ui.extensions2.inflateLayout
import com.valvirex.velmedex.presentation.home.profile.account.model.SignOutOptionObject
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel
import com.valvirex.velmedex.presentation.home.profile.account.model.SwitchOptionModel
import com.valvirex.velmedex.presentation.home.profile.account.model.TextOptionModel
import com.valvirex.mobile.bananarepublic.R

class AccountOptionsAdapter(

    private val options: List<AccountOption>,

    private val onItemClick: (Int) -> Unit,

    private val onSwitchItemClick: (Int, Boolean,
        (Boolean) -> Unit) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes 0, 1, 3, 4 and 5 must match the branches of onCreateViewHolder, and any other option
     * subtype falls to 2, the separator row. For example, a SwitchOptionModel at position 3 yields
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        val option = options[position]
        return when {
            option is SimpleOptionModel -> 0
            option is SwitchOptionModel -> 1
            option is TextOptionModel -> 4
            option is SignOutOptionObject -> 3
            option is SimpleTextModel -> 5
            else -> 2
        }
    }

    override fun getItemCount() = options.size

    companion object

    /**
     * Each cast matches because onCreateViewHolder picked the holder class from this position's
     * view type. Separator holders get no binding at all, and the sign-out holder only has its
     * brand colour applied, never the option data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleOptionViewHolder -> holder.bind(options[position] as SimpleOptionModel)
            is SwitchOptionViewHolder -> holder.bind(options[position] as SwitchOptionModel)
            is TextOptionViewHolder -> holder.bind(options[position] as TextOptionModel)
            is SimpleTextViewHolder -> holder.bind(options[position] as SimpleTextModel)
            is BrandTextOptionViewHolder -> holder.applyBrandColor()
        }
    }

    /**
     * An unknown code throws IllegalArgumentException. Codes 0, 3 and 4 share onItemClick, and
     * only code 1 receives onSwitchItemClick.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val layout = parent.inflateLayout(R.layout.item_account_simple_option)
                SimpleOptionViewHolder(layout, onItemClick)
            }
            1 -> {
                val layout = parent.inflateLayout(R.layout.item_account_switch_option)
                SwitchOptionViewHolder(layout, onSwitchItemClick)
            }
            2 -> {
                val layout = parent.inflateLayout(R.layout.item_account_separator)
                PlainViewHolder(layout)
            }
            3 -> {
                val layout =
                    parent.inflateLayout(R.layout.item_account_sign_out)
                BrandTextOptionViewHolder(layout, onItemClick)
            }
            4 -> {
                parent.inflateLayout(R.layout.item_account_text_option).let {
                    TextOptionViewHolder(it, onItemClick)
                }
            }
            5 ->{
                parent.inflateLayout(R.layout.item_account_simple_text).let {
                    SimpleTextViewHolder(it)
                }
            }
            else -> throw IllegalArgumentException("This is not a valid view type for AccountOptionsAdapter")
        }
    }
}
