/*
 * Supplies hint text for each address form field. A hint passed in through FormAddressFieldHints
 * takes priority; otherwise a string resource is used. Every getter applies the same rule: a null
 * hints object, a null field or a blank field all fall through to the resource lookup.
 */
package app.profile.address

import android.content.Context
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class AddressHintProvider(
    context: Context,
    private val hints: FormAddressFieldHints? = null
) {
    /**
     * The Context is held weakly, so this provider does not keep it alive. All resource lookups go
     * through getStringOrEmpty on this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * If hints.addressLine1 is "Suite A", it is returned as is. If it is "" or "  ", or hints is
     * null, the address-line-1 resource string is used instead.
     */
    fun getAddressLine1(): String =
        hints?.addressLine1?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_address_line_1_hint)

    fun getAddressLine2(): String =
        hints?.addressLine2?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_address_line_2_hint)

    fun getCity(): String =
        hints?.city?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_city_hint)

    fun getDayPhone(): String =
        hints?.dayPhone?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_day_phone_hint)

    fun getEmail(): String =
        hints?.email?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_email_hint)

    fun getFirstName(): String =
        hints?.firstName?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_first_name_hint)

    fun getLastName(): String =
        hints?.lastName?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_last_name_hint)

    fun getState(): String =
        hints?.state?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_state_hint)

    /**
     * A blank provided zip hint never reaches the form; the resource hint replaces it, as in the
     * other getters.
     */
    fun getZipCode(): String =
        hints?.zipCode?.takeIf { it.isNotBlank() } ?: contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_zip_code_hint)
}
