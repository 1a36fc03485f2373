/*
 * Turns checkout address data into the models other screens use: form fields, UPS address and
 * shipping method objects, a selected CheckoutAddress built from delivery info, and chooser rows.
 * Missing source fields become empty strings through orEmpty, so the built address models hold no
 * null text apart from the id. Chooser rows go through toChooserItems, which calls
 * formatChooserItem for each address. That method picks one of six ChooserItem variants from the
 * legacy flag, the selected state and the UPS flag. Strings come from a weakly held Context, and
 * the edit CTA is fetched and styled again each time it is read.
 */
package app.checkout3

import android.content.Context
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference

/**
 * Maps [CheckoutAddress] domain objects and checkout [DeliveryInfo] into form, UPS and chooser list models.
 *
 * Unless the legacy chooser style is kept, UPS locations ([CheckoutAddress.isUPSLocation]) get the UPS
 * chooser variants carrying an "edit" CTA, which is underlined for Athleta.
 */
internal class CheckoutAddressMapper(
    context: Context,
    private val spannableStringProvider: PlainTextSpanner
) {

    /**
     * Held weakly so the mapper does not by itself keep the Context reachable.
     */
    private val weakContext = WeakReference(context)

    /**
     * Computed on every access, so the text is fetched and styled again for each UPS row. For
     * Athleta the underline covers the whole text, from 0 to rawText.length.
     */
    private val editCtaSpannable: CharSequence
        get() {
            val rawText: CharSequence = weakContext.getTextOrEmpty(R.string.edit_cta)
            val spannable = spannableStringProvider.toSpannableString(rawText.toString())
            if (BrandConfig.instance.brand == Brand.Athleta) {
                spannable.setSpan(UnderlineSpan(), 0, rawText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

    private fun formatChooserItem(item: CheckoutAddress, keepLegacyChooserStyle: Boolean): ChooserItem? {
        // Addresses without an id produce null and are dropped by toChooserItems.
        val id = item.id ?: return null
        // Trimming removes the space left when a name part is empty: firstName "Ann" with lastName
        // "" gives "Ann".
        val fullName = "${item.firstName} ${item.lastName}".trim()
        // A blank second line adds nothing; otherwise it is joined with a comma, so "1 Main St"
        // and "Apt 2" give "1 Main St, Apt 2".
        val lineTwo = if (item.address2.isNullOrBlank()) "" else ", ${item.address2}"
        val fullLine = "${item.address1}$lineTwo".trim()
        // Not trimmed, so empty parts keep their separators: empty city, state and zip give a
        // comma followed by two spaces.
        val city = "${item.city}, ${item.state} ${item.zip}"

        return if (!keepLegacyChooserStyle) {
            // Resolved only for the newer styles; legacy rows carry no accessibility description.
            val checkedState: String? = weakContext.get()?.getString(if (item.selected) R.string.text_accessibility_checked else R.string.text_accessibility_not_checked)
            // The spoken description starts with the checked or not-checked text.
            val accessibilityDescription = "$checkedState ${fullName} ${fullLine} ${city}"

            // The selected state is checked first, then the UPS flag; only UPS rows carry the edit
            // CTA.
            if (item.selected) {
                if (item.isUPSLocation) {
                    ChooserItem.ChooserItemCheckedAcceleratedUPS(
                        id,
                        fullName,
                        fullLine,
                        city,
                        accessibilityDescription,
                        editButtonText = editCtaSpannable
                    )
                } else {
                    ChooserItem.ChooserItemCheckedAccelerated(
                        id, fullName, fullLine, city, accessibilityDescription
                    )
                }
            } else if (item.isUPSLocation) {
                ChooserItem.ChooserItemUncheckedAcceleratedUPS(
                    id,
                    fullName,
                    fullLine,
                    city,
                    accessibilityDescription,
                    editButtonText = editCtaSpannable
                )
            } else {
                ChooserItem.ChooserItemUncheckedAccelerated(
                    id, fullName, fullLine, city, accessibilityDescription
                )
            }
        } else {
            // Legacy rows ignore the UPS flag and carry only the name and address lines.
            if (item.selected) ChooserItem.ChooserItemChecked(id, fullName, fullLine, city)
            else ChooserItem.ChooserItemUnchecked(id, fullName, fullLine, city)
        }
    }

    /**
     * The email is always set, with null turned into an empty string; with no address, every other
     * field keeps its FormAddress default.
     */
    fun toFormAddress(address: CheckoutAddress?, email: String?): FormAddress {
        val emailOrEmpty = email.orEmpty()
        return if (address != null) {
            FormAddress(
                firstName = address.firstName,
                lastName = address.lastName,
                addressLine1 = address.address1,
                addressLine2 = address.address2,
                city = address.city,
                state = address.state,
                zipCode = address.zip,
                dayPhone = address.phone,
                email = emailOrEmpty
            )
        } else {
            FormAddress(email = emailOrEmpty)
        }
    }

    /**
     * A null delivery address still yields an AddressUPS whose fields are all empty strings.
     */
    fun toAddressUps(deliveryAddress: DeliveryAddress?): AddressUPS {
        return AddressUPS(
            firstName = deliveryAddress?.firstName.orEmpty(),
            lastName = deliveryAddress?.lastName.orEmpty(),
            address1 = deliveryAddress?.addressLine1.orEmpty(),
            address2 = deliveryAddress?.addressLine2.orEmpty(),
            city = deliveryAddress?.city.orEmpty(),
            state = deliveryAddress?.state.orEmpty(),
            zip = deliveryAddress?.postalCode.orEmpty(),
            phone = deliveryAddress?.phone.orEmpty()
        )
    }

    fun toShippingMethodUps(shippingMethodId: String): ShippingMethodUPS {
        return ShippingMethodUPS(id = shippingMethodId)
    }

    /**
     * The id is taken from shippingSpeedId, not from the address. It is null when the delivery
     * info or that id is missing, and toChooserItems then skips the address.
     */
    fun toCheckoutAddress(deliveryInfo: DeliveryInfo?): CheckoutAddress {
        val address = deliveryInfo?.deliveryAddress
        return CheckoutAddress(
            id = deliveryInfo?.shippingSpeedId,
            firstName = address?.firstName.orEmpty(),
            lastName = address?.lastName.orEmpty(),
            address1 = address?.addressLine1.orEmpty(),
            address2 = address?.addressLine2.orEmpty(),
            city = address?.city.orEmpty(),
            state = address?.state.orEmpty(),
            zip = address?.postalCode.orEmpty(),
            phone = address?.phone.orEmpty(),
            selected = true,
            isUPSLocation = true     // default value for UPS deliveryInfo
        )
    }

    /**
     * Keeps the input order and returns a new mutable list, which is empty when every address is
     * dropped.
     */
    fun toChooserItems(addresses: List<CheckoutAddress>, keepLegacyChooserStyle: Boolean): List<ChooserItem> =
        mutableListOf<ChooserItem>().apply {
            addAll(addresses.mapNotNull { formatChooserItem(it, keepLegacyChooserStyle) })
        }
}
