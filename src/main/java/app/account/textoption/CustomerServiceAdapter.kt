/*
 * Renders a customer service menu from a list of sealed option models, giving each option one of
 * seven view types and wiring it to the matching callback. getItemViewType picks the type,
 * onCreateViewHolder inflates a layout and holder for it, and onBindViewHolder hands the item to
 * that holder, whose bind casts it back to its concrete option. These three steps must agree for
 * every option. Empty spaces and app-version entries become blank rows that are never bound.
 */
package app.account.textoption

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCustomerServiceOptionBinding
import com.valvirex.velmedex.databinding.ItemCustomerServicePhoneOptionBinding
import com.valvirex.velmedex.databinding.ItemCustomerServiceSectionTitleBinding
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.mobile.bananarepublic.R
import app.ui.extensions2.inflateLayout

class CustomerServiceAdapter(
    private val options: List<CustomerServiceOptions>,
    private val onUrlOptionSelected: (url: String, text: String) -> Unit,
    private val onPhoneOptionSelected: (phone: String) -> Unit,
    private val onSmsOptionSelected: (phone: String) -> Unit,
    private val onDoNoSellMyInfoOptionSelected: (() -> Unit),
    private val onDeleteAccountOptionSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = options.size

    /**
     * The when has no else branch and the option type is sealed, so a new option subclass will not
     * compile until it is mapped to a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (options[position]) {
        is CustomerServiceOptions.WebUrlOption -> VIEW_TYPE_WEB_URL
        is CustomerServiceOptions.PhoneCallOption -> VIEW_TYPE_PHONE_OPTION
        is CustomerServiceOptions.EmptySpace -> VIEW_TYPE_EMPTY_SPACE
        is CustomerServiceOptions.TitleSection -> VIEW_TYPE_TITLE
        is CustomerServiceOptions.SmsOption -> VIEW_TYPE_SMS_OPTION
        is CustomerServiceOptions.DoNoSellMyInfoOption -> VIEW_TYPE_DNSMI_OPTION
        is CustomerServiceOptions.DeleteAccountOption -> VIEW_TYPE_DELETE_ACCOUNT
        // This list has no app-version row; the version takes an empty row.
        is CustomerServiceOptions.AppVersionOption -> VIEW_TYPE_EMPTY_SPACE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = options[position]
        // Empty-space holders match no branch and keep their inflated layout. Every other bind
        // casts the item, so an item whose class differs from its holder's would throw
        // ClassCastException.
        when (holder) {
            is WebUrlViewHolder -> holder.bind(item, onUrlOptionSelected)
            is PhoneCallViewHolder -> holder.bind(item, onPhoneOptionSelected)
            is TitleSectionViewHolder -> holder.bind(item)
            is SmsViewHolder -> holder.bind(item, onSmsOptionSelected)
            is DoNotSellViewHolder -> holder.bind(item, onDoNoSellMyInfoOptionSelected)
            is DeleteAccountViewHolder -> holder.bind(item, onDeleteAccountOptionSelected)
        }
    }

    /**
     * The view type decides both the layout and the holder class. Several types share a layout
     * file, but each keeps its own holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_WEB_URL -> {
                WebUrlViewHolder(parent.inflateLayout(R.layout.item_customer_service_option))
            }
            VIEW_TYPE_PHONE_OPTION -> {
                PhoneCallViewHolder(parent.inflateLayout(R.layout.item_customer_service_phone_option))
            }
            VIEW_TYPE_TITLE -> {
                TitleSectionViewHolder(parent.inflateLayout(R.layout.item_customer_service_section_title))
            }
            VIEW_TYPE_SMS_OPTION -> {
                // SMS rows reuse the phone row layout, so they bind through the same phone-option
                // binding class.
                SmsViewHolder(parent.inflateLayout(R.layout.item_customer_service_phone_option))
            }
            VIEW_TYPE_DNSMI_OPTION -> {
                // Do-not-sell rows reuse the web-link layout; their holder then adds an end icon.
                DoNotSellViewHolder(parent.inflateLayout(R.layout.item_customer_service_option))
            }
            VIEW_TYPE_DELETE_ACCOUNT -> {
                // Delete rows also reuse the web-link layout; their holder hides its arrow.
                DeleteAccountViewHolder(parent.inflateLayout(R.layout.item_customer_service_option))
            }
            else -> {
                // Reached by VIEW_TYPE_EMPTY_SPACE, which covers both EmptySpace and
                // AppVersionOption, and by any value no branch above matches.
                EmptySpaceViewHolder(parent.inflateLayout(R.layout.item_empty_space))
            }
        }
    }

    class WebUrlViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCustomerServiceOptionBinding.bind(view)
        fun bind(
            option: CustomerServiceOptions,
            onUrlOptionSelected: (url: String, title: String) -> Unit
        ) {
            // The cast holds only because getItemViewType sends WebUrlOption, and no other option,
            // to this holder's view type.
            val option = option as CustomerServiceOptions.WebUrlOption
            binding.textOption.text = option.text
            // The listener is replaced on every bind, so a recycled row reports the url and text
            // of the option it now shows.
            binding.root.setOnClickListener { onUrlOptionSelected.invoke(option.url, option.text) }
        }
    }

    class EmptySpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PhoneCallViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCustomerServicePhoneOptionBinding.bind(view)

        fun bind(
            option: CustomerServiceOptions,
            onPhoneOptionSelected: (phone: String) -> Unit
        ) {
            val option = option as CustomerServiceOptions.PhoneCallOption
            binding.textOption.text = option.text
            // Only the phone string reaches the callback; the displayed text is not passed on.
            binding.root.setOnClickListener { onPhoneOptionSelected.invoke(option.phone) }
        }
    }

    class SmsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCustomerServicePhoneOptionBinding.bind(view)

        fun bind(
            option: CustomerServiceOptions,
            onSmsOptionSelected: (phone: String) -> Unit
        ) {
            val option = option as CustomerServiceOptions.SmsOption
            binding.textOption.text = option.text
            // Same layout and binding as phone rows, but clicks go to the separate SMS callback.
            binding.root.setOnClickListener { onSmsOptionSelected.invoke(option.phone) }
        }
    }

    class TitleSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCustomerServiceSectionTitleBinding.bind(view)

        fun bind(option: CustomerServiceOptions) {
            val option = option as CustomerServiceOptions.TitleSection
            // The content description repeats the title text, so accessibility services announce
            // the heading.
            binding.root.contentDescription = option.text
            binding.textOption.text = option.text
        }
    }

    class DoNotSellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCustomerServiceOptionBinding.bind(view)

        fun bind(option: CustomerServiceOptions, onDoNotSellOptionSelected:() -> Unit) {
            val option = option as CustomerServiceOptions.DoNoSellMyInfoOption
            binding.textOption.text = option.text
            binding.root.setOnClickListener { onDoNotSellOptionSelected.invoke() }
            // Puts the privacy-choices icon at the end of the text. Zero for the other three sides
            // means no drawable there.
            binding.textOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_privacy_choices ,0)
        }
    }

    class DeleteAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ItemCustomerServiceOptionBinding.bind(view)

        fun bind(option: CustomerServiceOptions, onDeleteOptionSelected: (url: String) -> Unit) {
            val option = option as CustomerServiceOptions.DeleteAccountOption
            binding.textOption.text = option.text
            // Only delete rows use this holder class, and recycled holders are reused only for the
            // same view type. So once hidden, the arrow never needs to be shown again.
            binding.imageArrow.visibility = View.GONE
            binding.root.setOnClickListener { onDeleteOptionSelected(option.url) }
        }
    }

    /**
     * The values only need to be distinct and the same in getItemViewType and onCreateViewHolder.
     * The public VIEW_TYPE_COUNT, 8, is one above the highest value, 7.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY_SPACE = 4
        private const val VIEW_TYPE_WEB_URL = 1
        private const val VIEW_TYPE_PHONE_OPTION = 2
        private const val VIEW_TYPE_TITLE = 3
        private const val VIEW_TYPE_SMS_OPTION = 5
        private const val VIEW_TYPE_DNSMI_OPTION = 6
        private const val VIEW_TYPE_DELETE_ACCOUNT = 7
        const val VIEW_TYPE_COUNT = 8
    }
}
