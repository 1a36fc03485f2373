/*
 * Exposes the repository's item count and help text, reread from it on every property access.
 */
package customerservice

class CustomerServiceInfo(private val repository: CustomerServiceRepository) {

    val count: Int
        get() = repository.itemCount

    val title: String
        get() = repository.helpText

}
