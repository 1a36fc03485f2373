/*
 * Stand-in for the app's own backend: address verification (AddressValidationService,
 * address_verifications/v1). An address whose ZIP code is not five (or five plus four) digits, or
 * doesn't lie in its state's ZIP range (the first digit of USPS's national areas), is not
 * recognized (NO_MATCH_FOUND). Otherwise the street's suffix is written the postal way (Street to
 * St, Avenue to Ave ...): an address already written so is a MATCH_FOUND, else the postal form
 * comes back as the one suggestion (ADDRESS_LINE_SUGGESTIONS_FOUND).
 */
package backend

// USPS national areas: the first digit of a ZIP code by state.
private val ZIP_AREAS = mapOf(
    '0' to "CT MA ME NH NJ PR RI VT", '1' to "DE NY PA", '2' to "DC MD NC SC VA WV", '3' to "AL FL GA MS TN",
    '4' to "IN KY MI OH", '5' to "IA MN MT ND SD WI", '6' to "IL KS MO NE", '7' to "AR LA OK TX",
    '8' to "AZ CO ID NM NV UT WY", '9' to "AK CA HI OR WA",
)

private val SUFFIXES = mapOf(
    "street" to "St", "avenue" to "Ave", "road" to "Rd", "drive" to "Dr", "boulevard" to "Blvd",
    "lane" to "Ln", "court" to "Ct", "place" to "Pl", "terrace" to "Ter", "highway" to "Hwy",
)

private val ZIP = Regex("""\d{5}(-?\d{4})?""")

internal fun Router.addAddressVerificationRoutes() {

    post("address_verifications/v1/") { call ->
        val address = call.json.getAsJsonObject("address") ?: return@post Reply.badRequest("Missing address")
        fun field(name: String) = address.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val line1 = field("address_line_1")
        val line2 = field("address_line_2").ifEmpty { null }
        val city = field("city_name")
        val state = field("state_province_code").uppercase()
        val zip = field("postal_code")
        if (line1.isEmpty() || city.isEmpty() || state.isEmpty()) return@post Reply.badRequest("Missing address fields")

        fun json(line1: String, city: String, zip: String, status: String) = mapOf(
            "address_line_1" to line1, "address_line_2" to line2, "address_line_3" to null, "city_name" to city,
            "county_name" to null, "state_province_code" to state, "postal_code" to zip,
            "country_code" to field("country_code").ifEmpty { "US" }, "verification_status" to status,
            "delivery_point_validation_indicator" to if (status == "VERIFIED") "Y" else "N",
        )
        fun reply(accuracy: String, normalized: Map<String, Any?>, suggestions: List<Map<String, Any?>>, changed: Map<String, Boolean>) =
            Reply.ok(mapOf(
                "match_accuracy" to accuracy,
                "address_change_status" to changed,
                "validation_messages" to emptyList<Any>(),
                "suggested_addresses" to suggestions,
                "normalized_address" to normalized,
            ))
        val unchanged = mapOf("address_line_changed" to false, "city_name_changed" to false, "state_code_changed" to false, "postal_code_changed" to false)

        val inArea = ZIP.matches(zip) && ZIP_AREAS[zip[0]]?.split(" ")?.contains(state) == true
        if (!inArea) return@post reply("NO_MATCH_FOUND", json(line1, city, zip, "NOT_VERIFIED"), emptyList(), unchanged)

        val words = line1.split(Regex("\\s+"))
        val postalLine1 = (words.dropLast(1) + (SUFFIXES[words.last().lowercase().trimEnd('.')] ?: words.last())).joinToString(" ")
        if (postalLine1 == line1) return@post reply("MATCH_FOUND", json(line1, city, zip, "VERIFIED"), emptyList(), unchanged)
        reply("ADDRESS_LINE_SUGGESTIONS_FOUND", json(line1, city, zip, "NOT_VERIFIED"),
            listOf(json(postalLine1, city, zip, "VERIFIED")), unchanged + ("address_line_changed" to true))
    }
}
