/*
 * Stand-in for Google's Places web service, which can't be had, over a small list of made-up US
 * street addresses: autocomplete (maps/api/place/autocomplete/json, which the Places SDK stand-in
 * asks) predicts the addresses whose text holds the input, case aside, in the countries the
 * components name, with the matched part; place details (maps/api/place/details/json, which the
 * app's PlacesApiServiceImpl asks) give one address's components the way Google writes them. An
 * unknown place is NOT_FOUND, in a 200 reply as Google sends it.
 */
package backend

private class Place(
    val id: String, val number: String, val street: String, val streetShort: String,
    val city: String, val state: String, val stateName: String, val zip: String,
) {
    val description get() = "$number $street, $city, $state, USA"
}

private val PLACES = listOf(
    Place("stand-in-place-1", "1200", "Market Street", "Market St", "Denver", "CO", "Colorado", "80202"),
    Place("stand-in-place-2", "1200", "Lakeshore Drive", "Lakeshore Dr", "Chicago", "IL", "Illinois", "60611"),
    Place("stand-in-place-3", "310", "Oak Street", "Oak St", "Minneapolis", "MN", "Minnesota", "55401"),
    Place("stand-in-place-4", "45", "Harbor Road", "Harbor Rd", "Portland", "ME", "Maine", "04101"),
    Place("stand-in-place-5", "77", "Maple Avenue", "Maple Ave", "Austin", "TX", "Texas", "78704"),
)

internal fun Router.addPlaceRoutes() {

    get("maps/api/place/autocomplete/json") { call ->
        val input = call.query("input")?.trim().orEmpty()
        // "country:us|country:ca"; every place here is in the US.
        val countries = call.query("components").orEmpty().split("|").filter { it.startsWith("country:") }
            .map { it.removePrefix("country:").uppercase() }
        val types = call.query("types")
        val found = if (input.isEmpty() || (countries.isNotEmpty() && "US" !in countries) || types?.split("|")?.none { it == "address" || it == "geocode" } == true) {
            emptyList()
        } else {
            PLACES.filter { it.description.contains(input, ignoreCase = true) }
        }
        Reply.ok(mapOf(
            "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK",
            "predictions" to found.map {
                mapOf(
                    "place_id" to it.id, "description" to it.description, "types" to listOf("street_address"),
                    "matched_substrings" to listOf(mapOf("offset" to it.description.indexOf(input, ignoreCase = true), "length" to input.length)),
                )
            },
        ))
    }

    get("maps/api/place/details/json") { call ->
        val place = PLACES.firstOrNull { it.id == call.query("placeid") ?: call.query("place_id") }
            ?: return@get Reply.ok(mapOf("status" to "NOT_FOUND"))
        fun component(long: String, short: String, vararg types: String) = mapOf("long_name" to long, "short_name" to short, "types" to types.toList())
        Reply.ok(mapOf(
            "status" to "OK",
            "result" to mapOf(
                "place_id" to place.id,
                "formatted_address" to "${place.number} ${place.streetShort}, ${place.city}, ${place.state} ${place.zip}, USA",
                "address_components" to listOf(
                    component(place.number, place.number, "street_number"),
                    component(place.street, place.streetShort, "route"),
                    component(place.city, place.city, "locality", "political"),
                    component(place.stateName, place.state, "administrative_area_level_1", "political"),
                    component("United States", "US", "country", "political"),
                    component(place.zip, place.zip, "postal_code"),
                ),
            ),
        ))
    }
}
