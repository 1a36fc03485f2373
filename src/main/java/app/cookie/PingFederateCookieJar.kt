/*
 * Persists the PF and PF.PERSISTENT cookies from responses as JSON in a key-value store and
 * attaches them to requests by path. For each request, cookies parsed from the shared cookieStore
 * map come first. Then PF is added for paths containing pf-ws/authn/flows, or PF and PF.PERSISTENT
 * for other paths containing token. Other cookie names in a response are ignored, and each save
 * overwrites the earlier value stored under the same key.
 */
package app.cookie

import app.storage.KeyValueStore
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PingFederateCookieJar(private val preferences: KeyValueStore) : CookieJar {

    companion object CookieCodec {

        private val gson = Gson()
        /**
         * Shared by every instance through the companion object; keys are path fragments and
         * values are comma- or semicolon-separated cookie strings.
         */
        var cookieStore = hashMapOf<String, String>()

        fun serialize(cookie: Cookie): String {
            return gson.toJson(cookie)
        }

        fun deserialize(json: String): Cookie? {
            return gson.fromJson(json, Cookie::class.java)
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
        for (cookie in cookieList) {
            when (cookie.name) {
                "PF" -> preferences.putString("PF", CookieCodec.serialize(cookie))
                "PF.PERSISTENT" -> preferences.putString("PF.PERSISTENT", CookieCodec.serialize(cookie))
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookiesToAttach = mutableListOf<Cookie>()
        this.addMatchingCookies(url, cookiesToAttach)
        // The flows check comes first, so a path containing both fragments gets PF only, without
        // PF.PERSISTENT.
        if (url.toUri().path.contains("pf-ws/authn/flows")) {
            preferences.getString("PF")?.let {
                val pdCookie: Cookie? = CookieCodec.deserialize(it)
                pdCookie?.let { it1 -> cookiesToAttach.add(it1) }
            }
        } else if (url.toUri().path.contains("token")) {
            preferences.getString("PF")?.let {
                val pdCookie: Cookie? = CookieCodec.deserialize(it)
                pdCookie?.let { it1 -> cookiesToAttach.add(it1) }
            }

            preferences.getString("PF.PERSISTENT")?.let {
                val pdCookie: Cookie? = CookieCodec.deserialize(it)
                pdCookie?.let { it1 -> cookiesToAttach.add(it1) }
            }
        }
        return cookiesToAttach
    }

    // Parses the stored cookie string of the first key contained in the request path.
    private fun addMatchingCookies(url: HttpUrl, result: MutableList<Cookie>) {
        // When several keys match the path, HashMap iteration order decides which one is used.
        val matchingCookie = cookieStore.entries.find { url.toUri().path.contains(it.key) }

        matchingCookie?.value?.split("[,;]".toRegex())
            ?.toTypedArray()
            ?.forEach {
                // Strips spaces and control characters around each piece; pieces that Cookie.parse
                // rejects come back null and are skipped.
                val cookieString = it.trim { char -> char <= ' ' }
                val cookie = Cookie.parse(url, cookieString)

                cookie?.let { it1 -> result.add(it1) }
            }
    }
}
