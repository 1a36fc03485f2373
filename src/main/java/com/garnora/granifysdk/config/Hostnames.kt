package com.garnora.granifysdk.config

class Hostnames {
    companion object {
        /**
         * As a const in a companion object, Java reads this as a static Hostnames.SITE_CONFIG
         * field.
         */
        const val SITE_CONFIG = "https://cdn.vendor.example"
    }
}
