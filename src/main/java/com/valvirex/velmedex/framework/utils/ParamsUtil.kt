/*
 * Builds and splits "key=value" strings, size filter params and an optional CHAS header, and reads
 * query parameters from URLs.
 */
package com.valvirex.velmedex.framework.utils

import android.net.Uri
import com.valvirex.common.utils.extensions.secondOrNull
import java.util.HashMap

private const val SIZE = "size"
const val SIZE_AS_FIT = "fit-"
private const val X_API_BROWSE_CHAS = "x-api-mode"
const val EMPTY_STRING = ""
private const val X_API_BROWSE_CHAS_VALUE = "CHAS"
const val QUERY_PARAM = "cat"

class ParamsUtil {

    companion object {
        fun convertToParam(key: String, value: Any) = "$key=$value"

        /**
         * BloomReach uses plain "size"; otherwise the key carries the lowercased fit, e.g. fitType
         * "Regular", value "M" gives "fit-regular=M" versus "size=M".
         */
        fun getSizeParam(fitType: String, value: String, isBloomReach: Boolean): String {
            return if (isBloomReach) {
                convertToParam(SIZE, value)
            } else {
                convertToParam("$SIZE_AS_FIT${fitType.lowercase()}", value)
            }
        }

        /**
         * "Pant Size M" becomes "Pant Size : M" after replaceAfterLast, then "Pant Size: M"; with
         * no space, lastIndexOf is -1 and replaceAfterLast leaves the phrase unchanged.
         */
        fun addColonSpaceBeforeLast(phrase: String): String {
            val lastWord = phrase.substring(phrase.lastIndexOf(" ") + 1)
            return phrase
                .replaceAfterLast(" ", ": $lastWord")
                .replace(" :", ":")
        }

        fun getCHASHeader(isCHASMigrationEnable: Boolean): HashMap<String, String> =
            if (isCHASMigrationEnable) hashMapOf(X_API_BROWSE_CHAS to X_API_BROWSE_CHAS_VALUE)
            else HashMap()

        /**
         * contains is a substring test, so a URL with "category" but no cat key passes and
         * getQueryParameter returns null.
         */
        fun getQueryParam(url: String?): String? {
            return if (url != null && url.contains(QUERY_PARAM)) {
                return Uri.parse(url).getQueryParameter(QUERY_PARAM)
            } else {
                null
            }
        }

        fun getParamName(param: String): String {
            return param.split("=").firstOrNull().orEmpty()
        }

        fun getQueryParam(url: String?, param: String): String? {
            return if (url != null && url.contains(param)) {
                return Uri.parse(url).getQueryParameter(param)
            } else {
                null
            }
        }

        /**
         * "a=b" gives "b", "a=b=c" gives "b", and a string without "=" gives "".
         */
        fun getParamValue(param: String): String {
            val value = param.split("=")
            return if (value.size > 1) value.secondOrNull().orEmpty() else EMPTY_STRING
        }
    }
}
