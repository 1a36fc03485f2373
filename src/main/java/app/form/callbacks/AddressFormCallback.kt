/*
 * Lets a form hand back a submitted address and toggle loading.
 */
package app.form.callbacks

import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

interface AddressFormCallback {
    fun onAddressSubmitted(formAddress: FormAddress)
    fun showLoading(isLoading: Boolean)
}
