/*
 * Rebuilds the edit-address bottom sheet arguments from a Bundle. fromBundle reads three keys in
 * order. The FormAddress is required: it must be present and non-null, or fromBundle throws. The
 * address id is optional and defaults to null. The UPS-message flag defaults to false.
 */
package app.navargs2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress

import java.io.Serializable

data class EditAddressBottomSheetDialogFragmentArgs(
    val formAddressParcelable: FormAddress,
    val addressId: String?,
    val showUpsMessage: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressBottomSheetDialogFragmentArgs {
            // The class loader is set before any read so that a parcelled FormAddress can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(EditAddressBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __formAddressParcelable : FormAddress?
            if (bundle.containsKey("formAddressParcelable")) {
                // The type is checked at runtime. If FormAddress is neither Parcelable nor
                // Serializable, reading fails with UnsupportedOperationException before any cast
                // is attempted.
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    __formAddressParcelable = bundle.get("formAddressParcelable") as FormAddress?
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null. Only a missing key reaches the separate "missing" error.
                if (__formAddressParcelable == null) {
                    throw IllegalArgumentException("Argument \"formAddressParcelable\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formAddressParcelable\" is missing and does not have an android:defaultValue")
            }
            val __addressId : String?
            if (bundle.containsKey("addressId")) {
                // getString can still return null for a key that is present with a null value,
                // which the nullable addressId accepts.
                __addressId = bundle.getString("addressId")
            } else {
                __addressId = null
            }
            val __showUpsMessage : Boolean
            if (bundle.containsKey("showUpsMessage")) {
                __showUpsMessage = bundle.getBoolean("showUpsMessage")
            } else {
                __showUpsMessage = false
            }
            return EditAddressBottomSheetDialogFragmentArgs(__formAddressParcelable, __addressId,
                    __showUpsMessage)
        }
    }
}
