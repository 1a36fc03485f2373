package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna

/**
 * Klarna Pickup merchant data JSON body
 */
internal const val PICKUP_MERCHANT_DATA_JSON =
    "{\"attachment\": {\n        \"content_type\": \"application/vnd.klarna.internal.emd-v2+json\",\n        \"body\": \"{\\\"other_delivery_address\\\":[{\\\"shipping_method\\\":\\\"store pick-up\\\",\\\"shipping_type\\\":\\\"express\\\",\\\"first_name\\\":\\\"\\\",\\\"last_name\\\":\\\"\\\",\\\"street_address\\\":\\\"%s\\\",\\\"street_number\\\":\\\"\\\",\\\"postal_code\\\":\\\"%s\\\",\\\"city\\\":\\\"%s\\\",\\\"country\\\":\\\"%s\\\"}]}\"}\n        }"
