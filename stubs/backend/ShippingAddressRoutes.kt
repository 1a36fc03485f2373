/*
 * Stand-in for the app's own backend: the signed-in customer's address book (ShippingAddressService,
 * shipping_addresses/v1). The customer the external_customer_id query names must be the one the
 * bearer token signed in. GET lists their addresses for the country_code asked (all when none is
 * given); POST adds one from the request body, the first one or one sent as default becoming the
 * default address, and refuses (409) one the book already holds; PUT on an address's id replaces
 * it with the body, keeping its id and default mark unless sent as default; DELETE removes it, the first one left becoming the default when the
 * default goes. The addresses live in BackendState.addresses while the server runs.
 */
package backend

import com.google.gson.JsonObject

class ShippingAddress(
    val id: String,
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    val countryCode: String,
    val addressVerifiedStatus: String?,
    var defaultAddress: Boolean,
)

/** What tells one address from another: its name and place, case aside. */
private fun ShippingAddress.key() = listOf(firstName, lastName, address1, address2.orEmpty(), city, state, zip, countryCode).map { it.lowercase() }

private val REQUIRED_FIELDS = listOf("first_name", "last_name", "address_line_1", "city", "state", "zip_code")

internal fun Router.addShippingAddressRoutes(state: BackendState) {

    // The customer the query names, when the token is theirs; else the reply that refuses the call.
    fun owner(call: Call): Pair<String?, Reply?> {
        val grant = state.grant(call.bearer)
            ?: return null to Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        val customer = state.customerById(call.query("external_customer_id"))
            ?: return null to Reply.notFound("customer")
        if (grant.customerId != customer.id) return null to Reply.error(403, "Not your address book.")
        return customer.id to null
    }

    fun json(address: ShippingAddress) = mapOf(
        "id" to address.id,
        "firstName" to address.firstName,
        "lastName" to address.lastName,
        "address1" to address.address1,
        "address2" to address.address2,
        "city" to address.city,
        "state" to address.state,
        "zip" to address.zip,
        "phone" to address.phone,
        "addressVerifiedStatus" to address.addressVerifiedStatus,
        "defaultAddress" to address.defaultAddress,
    )

    get("shipping_addresses/v1/") { call ->
        val (customerId, refused) = owner(call)
        if (customerId == null) return@get refused!!
        val country = call.query("country_code")
        val addresses = synchronized(state) {
            state.addresses[customerId].orEmpty().filter { country.isNullOrEmpty() || it.countryCode.equals(country, ignoreCase = true) }
        }
        Reply.ok(addresses.map(::json))
    }

    // The address the body describes, or the reply naming its missing fields.
    fun fromBody(call: Call, id: String, isDefault: (Boolean) -> Boolean): Pair<ShippingAddress?, Reply?> {
        val body: JsonObject = call.json
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val missing = REQUIRED_FIELDS.filter { field(it).isEmpty() }
        if (missing.isNotEmpty()) return null to Reply.badRequest("Missing ${missing.joinToString()}")
        val sentAsDefault = body.get("default_address")?.takeUnless { it.isJsonNull }?.asBoolean == true
        return ShippingAddress(
                id = id,
                firstName = field("first_name"),
                lastName = field("last_name"),
                address1 = field("address_line_1"),
                address2 = field("address_line_2").ifEmpty { null },
                city = field("city"),
                state = field("state"),
                zip = field("zip_code"),
                phone = field("day_phone"),
                countryCode = field("country_code").ifEmpty { call.query("country_code") ?: "US" },
                addressVerifiedStatus = field("address_verified_status").ifEmpty { null },
                defaultAddress = isDefault(sentAsDefault),
            ) to null
    }

    post("shipping_addresses/v1/") { call ->
        val (customerId, refused) = owner(call)
        if (customerId == null) return@post refused!!
        synchronized(state) {
            val book = state.addresses.getOrPut(customerId) { mutableListOf() }
            val (address, invalid) = fromBody(call, state.newId("addr-")) { sentAsDefault -> book.isEmpty() || sentAsDefault }
            if (address == null) return@post invalid!!
            if (book.any { it.key() == address.key() }) return@post Reply.error(409, "This address is already in your address book.")
            if (address.defaultAddress) book.forEach { it.defaultAddress = false }
            book += address
        }
        Reply.empty(201)
    }

    put("shipping_addresses/v1/{address_id}") { call ->
        val (customerId, refused) = owner(call)
        if (customerId == null) return@put refused!!
        synchronized(state) {
            val book = state.addresses[customerId].orEmpty().toMutableList()
            val index = book.indexOfFirst { it.id == call.path("address_id") }
            if (index < 0) return@put Reply.notFound("address")
            val (address, invalid) = fromBody(call, book[index].id) { sentAsDefault -> book[index].defaultAddress || sentAsDefault }
            if (address == null) return@put invalid!!
            if (address.defaultAddress) book.forEach { it.defaultAddress = false }
            book[index] = address
            state.addresses[customerId] = book
        }
        Reply.empty(200)
    }

    delete("shipping_addresses/v1/{address_id}") { call ->
        val (customerId, refused) = owner(call)
        if (customerId == null) return@delete refused!!
        synchronized(state) {
            val book = state.addresses[customerId] ?: return@delete Reply.notFound("address")
            val address = book.firstOrNull { it.id == call.path("address_id") } ?: return@delete Reply.notFound("address")
            book -= address
            if (address.defaultAddress) book.firstOrNull()?.defaultAddress = true
        }
        Reply.empty(200)
    }
}
