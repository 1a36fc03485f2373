/*
 * Builds navigation requests for account screens. Each companion factory wraps its inputs in a
 * private NavDirections object. That object's actionId names a navigation-graph action, and its
 * arguments getter packs the stored values into a fresh Bundle under fixed string keys. Callers
 * pass the result to the Navigation library, which reads actionId and arguments when navigating,
 * so the key strings here must match the argument names the destination declares. equals and
 * hashCode cover every stored value, so two requests built from equal inputs are interchangeable.
 */
package app.directions

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable
import androidx.navigation.NavDirections

class AccountDirections {

    companion object {

        /**
         * The address form goes into the Bundle under the key "formAddressParcelable". A null
         * addressId is passed through and stored as a null string.
         */
        fun toEditAddress(formAddressParcelable: FormAddress, addressId: String?, showUpsMessage: Boolean): NavDirections = EditAddressAction(formAddressParcelable, addressId, showUpsMessage)

        /**
         * Any parameter can be left out, and an omitted one takes the default written here, which
         * is the same as the constructor's own default.
         */
        fun toGlobalToWebView(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = GlobalToWebViewAction(url, title, screen, videoName)

        /**
         * title and description are required, while bodyTitle and bodySubtitle may be null and are
         * then stored as null strings.
         */
        fun toLegalContent(title: String, description: String, bodyTitle: String?, bodySubtitle: String?): NavDirections = LegalContentAction(title, description, bodyTitle, bodySubtitle)
    }

    /**
     * Keeps the values as plain fields until arguments is read; nothing is put into a Bundle at
     * construction.
     */
    private class EditAddressAction(private val formAddress: FormAddress, private val addressId: String?, private val showUpsMessage: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_accelerated_review_dest_to_edit_address_dest

        /**
         * A new Bundle is built on every read, so changes made to one returned Bundle do not show
         * up in later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made against the declared FormAddress class rather than the runtime
                // object, so every instance takes the same branch. If the class implements neither
                // interface, the exception is thrown when arguments is read, not when the action
                // is created.
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    result.putParcelable("formAddressParcelable", this.formAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    result.putSerializable("formAddressParcelable", this.formAddress as Serializable)
                } else {
                    throw UnsupportedOperationException(FormAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("addressId", this.addressId)
                result.putBoolean("showUpsMessage", this.showUpsMessage)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditAddressAction) return false
            if (this.formAddress != other.formAddress) return false
            if (this.addressId != other.addressId) return false
            return this.showUpsMessage == other.showUpsMessage
        }

        /**
         * Fields are combined in the same order that equals compares them, using multiplier 31,
         * and a null addressId counts as 0. For addressId = null and showUpsMessage = true the
         * result is 31 * (31 * h) + 1231, where h is formAddress.hashCode() and 1231 is the JVM
         * hash of true.
         */
        override fun hashCode(): Int {
            var result = formAddress.hashCode()
            result = 31 * result + (addressId?.hashCode() ?: 0)
            result = 31 * result + showUpsMessage.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionMelteNexDestToEditAddressDest(formAddressParcelable=$formAddress, addressId=$addressId, showUpsMessage=$showUpsMessage)"
        }
    }

    /**
     * Carries the same four string keys as the action in WebViewDirections but is bound to a
     * different action id, so the two requests never compare equal.
     */
    private class GlobalToWebViewAction(private val url: String = "",
                                        private val title: String = "",
                                        private val screen: String = "",
                                        private val videoName: String = "") : NavDirections {
        override val actionId: Int = R.id.action_global_to_web_view_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalToWebViewAction) return false
            if (this.url != other.url) return false
            if (this.title != other.title) return false
            if (this.screen != other.screen) return false
            return this.videoName == other.videoName
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + screen.hashCode()
            result = 31 * result + videoName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionGlobalToWebViewDest(url=$url, title=$title, screen=$screen, videoName=$videoName)"
        }
    }

    /**
     * Bundle keys are string literals that only happen to match the parameter names, so renaming a
     * parameter does not change what the destination receives.
     */
    private class LegalContentAction(private val title: String,
                                     private val description: String,
                                     private val bodyTitle: String?,
                                     private val bodySubtitle: String?) : NavDirections {
        override val actionId: Int = R.id.action_legal_content_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("bodyTitle", this.bodyTitle)
                result.putString("bodySubtitle", this.bodySubtitle)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LegalContentAction) return false
            if (this.title != other.title) return false
            if (this.description != other.description) return false
            if (this.bodyTitle != other.bodyTitle) return false
            return this.bodySubtitle == other.bodySubtitle
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (bodyTitle?.hashCode() ?: 0)
            result = 31 * result + (bodySubtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionLegalContentDest(title=$title, description=$description, bodyTitle=$bodyTitle, bodySubtitle=$bodySubtitle)"
        }
    }
}
