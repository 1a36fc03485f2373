/*
 * Gson adapter that stores a PickupOrderType as just its id and, on read, turns the JSON string
 * back into a type through PickupOrderType.mapPickupOrderType.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PickupOrderTypeAdapter : TypeAdapter<PickupOrderType>() {

    override fun write(out: JsonWriter, value: PickupOrderType) {
        out.value(value.id)
    }

    override fun read(`in`: JsonReader): PickupOrderType {
        return PickupOrderType.mapPickupOrderType(`in`.nextString())
    }
}
