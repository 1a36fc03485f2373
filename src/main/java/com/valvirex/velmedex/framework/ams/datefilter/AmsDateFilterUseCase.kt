/*
 * Turns the preview date forced in the back door ("ForcedDatePref") into the filters the content
 * APIs take: "date=<yyyy-MM-dd HH:mm>" for AMS, signed with the brand's key when a key helper is
 * given, and the reformatted date for X-API. With no forced date every filter is empty, so the
 * APIs serve today's content.
 */
package com.valvirex.velmedex.framework.ams.datefilter

import com.valvirex.velmedex.domain.preferences.AmsDateStringPreference
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val DATE_KEY = "date"
private const val SIGNATURE_KEY = "signature"
private const val SEPARATOR = "&"
private const val HMAC_ALGORITHM = "HmacSHA256"

class AmsDateFilterUseCase(
    private val amsDateStringPreference: AmsDateStringPreference,
    private val secretKeyProvider: AmsSecretKeyHelper?
) {

    /**
     * The forced date as stored, or null when none is set.
     */
    fun getDate(): String? = amsDateStringPreference.getDate()?.takeIf { it.isNotBlank() }

    /**
     * The AMS filter to append to other filter params ("&date=..."), or "" without a forced date.
     */
    fun getDateFilterOrEmpty(): String = buildSignedQuery(false)

    /**
     * The forced date as X-API reads it ("yyyy-MM-dd'T'HH:mm:ss'Z'"), or "".
     */
    fun getXapiDateFilterOrEmpty(): String =
        getDate()?.let { amsDateStringPreference.getFormatedPreviewDate() }.orEmpty()

    /**
     * The date query, signed when a key helper is given; isFirstParameter leaves out the leading
     * "&" for a query that stands alone. Empty without a forced date.
     */
    fun buildSignedQuery(isFirstParameter: Boolean): String {
        val date = getDate() ?: return ""
        val query = StringBuilder()
        if (!isFirstParameter) query.append(SEPARATOR)
        query.append(DATE_KEY).append('=').append(encode(date))
        secretKeyProvider?.let { helper ->
            query.append(SEPARATOR).append(SIGNATURE_KEY).append('=').append(sign(date, helper.getSecretKey()))
        }
        return query.toString()
    }

    private fun sign(value: String, key: String): String {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), HMAC_ALGORITHM))
        return mac.doFinal(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())
}
