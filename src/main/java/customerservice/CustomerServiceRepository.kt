/*
 * Declares what the customer service screen reads: contact details, display text, an item count
 * and an enabled flag.
 */
package customerservice

import brand.Brand
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceCells

/**
 * Interface for repository which provides content for the Customer Service screen.
 */
interface CustomerServiceRepository {
    val phoneNumber: String
    val email: String
    val label: String
    val heading: String
    val helpText: String
    val hours: String
    val address: String
    val message: String
    val itemCount: Int
    val isEnabled: Boolean

    /**
     * Maps a CustomerServiceCells option to the text shown for it.
     */
    fun getOptionLabel(option: CustomerServiceCells): String

    /**
     * Looks up a phone number for the given brand, separate from phoneNumber.
     */
    fun getPhoneForBrand(brand: Brand): String

    fun refresh()
}
