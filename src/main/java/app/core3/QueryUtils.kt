package app.core3

import android.net.Uri
import java.util.Locale

/**
 * Collection of static methods for query related transforms and manipulations.
 */
class QueryUtils {

    companion object {

        /**
         * This method normalizes string titles.
         *
         * @param phrase: Phrase to normalize
         * @return Normalized phrase
         */
        fun normalizeTitle(phrase: String): String {
            // For "Men Shirts": index is 4, word is "Shirts", the replace gives "Men : Shirts",
            // and the result is "Men: Shirts". Without a space the phrase comes back unchanged.
            val index = phrase.indexOf(" ") + 1
            val word = phrase.substring(index)
            //Normalize phrase
            return phrase.replaceAfter(" ", ": $word").replace(" :", ":")
        }

        /**
         * Formats a query key and value to a single query string key.
         *
         * @param key: Parameter key
         * @param value: Parameter value
         * @return A query string formatted as "key=value"
         */
        fun keyValue(key: String, value: Any): String = "$key=$value"

        // Same "key=value" form as keyValue, under the name the XApi params builder calls.
        fun param(key: String, value: Any): String = keyValue(key, value)

        /**
         * Each call builds a new map, which is left empty when the flag is off.
         */
        fun chasHeaders(isCHASMigrationEnable: Boolean): HashMap<String, String> {
            val headers = HashMap<String, String>()
            if (isCHASMigrationEnable) {
                headers["x-api-mode"] = "CHAS"
            }
            return headers
        }

        fun paramValue(param: String): String {
            // Returns the text before the first '='; "size=M" gives "size", and input without '='
            // is returned whole.
            return param.split("=").firstOrNull().orEmpty()
        }

        fun getCategoryParam(url: String?): String? =
                if (url?.contains("cat") == true) {
                    // The substring check only skips parsing; a URL containing "category=x" passes
                    // it and still yields null.
                    Uri.parse(url).getQueryParameter("cat")
                } else {
                    null
                }


        /*
         * This method generates size param depending on whether Bloomreach service is enabled or not
         * */
        fun sizeParam(fitType: String, value: String, isBloomReach: Boolean): String =
                if (isBloomReach) {
                    keyValue("size", value)
                } else {
                    // Locale.ROOT keeps the key stable across device locales; "Tall" always
                    // becomes "fit-tall".
                    val currentFitValue = fitType.lowercase(Locale.ROOT)
                    keyValue("fit-$currentFitValue", value)
                }

        fun getQueryParam(url: String?, param: String): String? =
                if (url?.contains(param) == true) {
                    Uri.parse(url).getQueryParameter(param)
                } else {
                    null
                }
    }
}
