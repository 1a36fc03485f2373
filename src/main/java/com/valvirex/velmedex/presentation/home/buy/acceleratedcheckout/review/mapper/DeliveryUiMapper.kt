/*
 * Maps checkout and delivery data into address form models, checkout addresses and chooser rows
 * for accelerated review. The UPS overload that takes delivery info keeps the shipping speed id
 * and marks the address selected, while the address-only overload does neither. Chooser rows come
 * only from addresses that have an id, in legacy or accelerated style, and accelerated UPS rows
 * also carry an edit call to action.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import android.content.Context
import android.text.Spanned
import android.text.style.UnderlineSpan

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.providers.SpannableStringProvider

import java.lang.ref.WeakReference

private const val EMPTY_STRING = ""
private const val START_INDEX = 0

class DeliveryUiMapper(context: Context, private val spannableStringProvider: SpannableStringProvider) {

    /**
     * Held weakly so the mapper does not keep the context alive, and dereferenced each time a
     * string is needed.
     */
    private val context: WeakReference<Context> = WeakReference(context)

    fun mapDataForAddressForm(
        address: CheckoutAddress?, email: String?
    ): FormAddress {
        // With an address, every field is copied and a null email becomes empty. With no address,
        // only the email is set and the other fields keep the FormAddress defaults.
        address?.run {
            return FormAddress(
                firstName = firstName,
                lastName = lastName,
                addressLine1 = address1,
                addressLine2 = address2,
                city = city,
                state = state,
                zipCode = zip,
                dayPhone = phone,
                email = email.orEmpty(),
                isDefaultAddress = default
            )
        } ?: run {
            return FormAddress(
                email = email.orEmpty()
            )
        }
    }

    /**
     * The shipping speed id goes in as the first constructor argument. Every field falls back to
     * an empty string when the info or its address is null, so a null input still yields a
     * selected UPS address.
     */
    fun mapDataForUPSLocationToCheckoutAddress(deliveryInfo: DeliveryInfo?): CheckoutAddress {
        return with(deliveryInfo?.deliveryAddress) {
            CheckoutAddress(
                deliveryInfo?.shippingSpeedId,
                firstName = this?.firstName.orEmpty(),
                lastName = this?.lastName.orEmpty(),
                address1 = this?.addressLine1.orEmpty(),
                address2 = this?.addressLine2.orEmpty(),
                city = this?.city.orEmpty(),
                state = this?.state.orEmpty(),
                zip = this?.postalCode.orEmpty(),
                phone = this?.phone.orEmpty(),
                selected = true,
                isUPSLocation = true,
            )
        }
    }

    /**
     * Same field mapping, but with no shipping speed id and no selected flag, so those keep the
     * CheckoutAddress defaults.
     */
    fun mapDataForUPSLocationToCheckoutAddress(address: DeliveryAddress?): CheckoutAddress {
        return CheckoutAddress(
            firstName = address?.firstName.orEmpty(),
            lastName = address?.lastName.orEmpty(),
            address1 = address?.addressLine1.orEmpty(),
            address2 = address?.addressLine2.orEmpty(),
            city = address?.city.orEmpty(),
            state = address?.state.orEmpty(),
            zip = address?.postalCode.orEmpty(),
            phone = address?.phone.orEmpty(),
            isUPSLocation = true,
        )
    }

    /**
     * Keeps the input order and drops any address whose id is null, so the result can be shorter
     * than the input; an empty input gives an empty list.
     */
    fun toFullShippingAddressList(addresses: List<CheckoutAddress>, keepLegacyChooserStyle: Boolean = true): List<ChooserItem> {
        val list = mutableListOf<ChooserItem>()
        val addressesItems = addresses.mapNotNull {
            toAddressItem(it, keepLegacyChooserStyle)
        }
        list.addAll(addressesItems)
        return list
    }

    /**
     * The address id becomes the row id. The row type is picked by the style flag, then by
     * selection, then by UPS status.
     */
    private fun toAddressItem(address: CheckoutAddress, keepLegacyChooserStyle: Boolean = true): ChooserItem? = address.id?.let {
        // Trimming removes the gap when one name part is empty, e.g. first name Ann with an empty
        // last name gives Ann.
        val fullName = "${address.firstName} ${address.lastName}".trim()
        // Address2 is appended only when it is not blank: 1 Main St with Apt 2 gives 1 Main St,
        // Apt 2, while a blank address2 gives 1 Main St.
        val secondLine = "${address.address1}${if (address.address2.isNullOrBlank()) "" else ", ${address.address2}"}".trim()
        // Rendered as city, state, then zip, e.g. Austin, TX 78701, and not trimmed.
        val thirdLine = "${address.city}, ${address.state} ${address.zip}"

        if (keepLegacyChooserStyle) {
            if (address.selected) {
                ChooserItem.ChooserItemChecked(
                    it,
                    fullName,
                    secondLine,
                    thirdLine
                )
            } else {
                ChooserItem.ChooserItemUnchecked(
                    it,
                    fullName,
                    secondLine,
                    thirdLine
                )
            }
        } else {
            // Built from the checked or not-checked accessibility text, matching the selected flag,
            // followed by the three display lines, and shared by all four accelerated variants.
            val contentDescription = "${context.get()?.getString(if (address.selected) R.string.text_accessibility_checked else R.string.text_accessibility_not_checked)} $fullName $secondLine $thirdLine"
            if (address.selected) {
                if (address.isUPSLocation) {
                    // UPS rows take the styled edit text where regular rows take the
                    // default-address flag.
                    ChooserItem.ChooserItemCheckedAcceleratedUPS(it, fullName, secondLine, thirdLine, contentDescription, false, getEditTextStyle())
                } else {
                    ChooserItem.ChooserItemCheckedAccelerated(
                        it,
                        fullName,
                        secondLine,
                        thirdLine,
                        contentDescription,
                        isLongText = false,
                        address.default
                    )
                }
            } else {
                if (address.isUPSLocation) {
                    ChooserItem.ChooserItemUncheckedAcceleratedUPS(it, fullName, secondLine, thirdLine, contentDescription, false, getEditTextStyle())
                } else {
                    ChooserItem.ChooserItemUncheckedAccelerated(
                        it,
                        fullName,
                        secondLine,
                        thirdLine,
                        contentDescription,
                        isLongText = false,
                        address.default
                    )
                }
            }
        }
    }

    /**
     * Wraps the edit call-to-action text in a spannable and, for Athleta only, underlines its full
     * length; other brands get it unstyled.
     */
    private fun getEditTextStyle(): CharSequence {
        val editText = context.getTextOrEmpty(R.string.edit_cta)
        val spannableString = spannableStringProvider.getSpannableString(editText.toString())

        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            spannableString.setSpan(
                UnderlineSpan(),
                START_INDEX,
                editText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }
}
