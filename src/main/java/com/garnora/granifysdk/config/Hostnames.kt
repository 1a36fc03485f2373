package com.garnora.granifysdk.config

class Hostnames {
    companion object {
        /**
         * The site-configuration host. The "velmedex.backend" setting (e.g. "http://127.0.0.1:8089/")
         * points it at the stand-in of this server on the same machine, "<backend>granify".
         */
        val SITE_CONFIG: String
            get() = System.getProperty("velmedex.backend")?.let { "${it}granify" } ?: "https://cdn.vendor.example"
    }
}
