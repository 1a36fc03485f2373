/*
 * The key that signs the forced preview date sent to the content APIs, one per brand; debug builds
 * use the test key.
 */
package com.valvirex.velmedex.framework.ams.datefilter

import com.valvirex.velmedex.framework.utils.Brand

class AmsSecretKeyHelper(private val currentBrand: Brand, private val debug: Boolean) {

    fun getSecretKey(): String {
        val key = "AMS_SECRET_KEY_${currentBrand.brandCode}"
        return if (debug) "$key-test" else key
    }
}
