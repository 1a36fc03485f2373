/*
 * Acts as an OkHttp cookie jar that keeps only the PF and PF.PERSISTENT cookies from responses,
 * storing each as Gson JSON in secure string preferences and returning them on matching request
 * paths. Each request first gets any extra cookies whose map key appears in the URL path, then
 * stored cookies chosen by path: flow requests get PF, and token requests get both.
 */
package com.valvirex.wallet.authentication.framework.utils.cookies

import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieJarManager(
    private val preferences: SecureStringPreferences
) : CookieJar {

    companion object {
        /**
         * Shared by all instances. Keys are URL path fragments, and values are cookie strings
         * split on commas or semicolons.
         */
        var extraCookies: HashMap<String, String> = hashMapOf()

        private val gson: Gson = Gson()

        fun cookieToJson(cookie: Cookie): String {
            return gson.toJson(cookie)
        }

        fun jsonToCookie(json: String): Cookie? {
            return gson.fromJson(json, Cookie::class.java)
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookieList: List<Cookie>) {
        for (cookie in cookieList) {
            val name = cookie.name

            // Other cookie names are dropped, and a later cookie with the same name overwrites the
            // stored one.
            when (name) {
                "PF" -> preferences.putSecure("PF", cookieToJson(cookie))
                "PF.PERSISTENT" -> preferences.putSecure("PF.PERSISTENT", cookieToJson(cookie))
            }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieList: MutableList<Cookie> = mutableListOf()

        addExtraCookies(url, cookieList)

        when {
            // This branch is checked before the token branch, so a path that matches both gets
            // only PF.
            url.toUrl().path.contains("pf-ws/authn/flows") -> {
                val pf = preferences.getSecure("PF")

                pf?.let {
                    val cookie = jsonToCookie(it)
                    if (cookie != null) {
                        cookieList.add(cookie)
                    }
                }
            }
            url.toUrl().path.contains("token") -> {
                val pf = preferences.getSecure("PF")
                pf?.let {
                    val cookie = jsonToCookie(it)
                    if (cookie != null) {
                        cookieList.add(cookie)
                    }
                }
                val pfPersistent = preferences.getSecure("PF.PERSISTENT")
                pfPersistent?.let {
                    val cookie = jsonToCookie(it)
                    if (cookie != null) {
                        cookieList.add(cookie)
                    }
                }
            }
        }

        return cookieList
    }

    private fun addExtraCookies(url: HttpUrl, cookieList: MutableList<Cookie>) {
        val urlPath = url.toUrl().path
        // Only the first entry whose key occurs in the path is used; when several keys match,
        // HashMap iteration order decides which one wins.
        val mapElement = extraCookies.entries.find { urlPath.contains(it.key) }?.value

        val cookiesList = mapElement?.split(Regex("[,;]"))
        cookiesList?.forEach {
            // Each piece is trimmed of spaces and control characters, then parsed against the
            // request URL. Pieces that Cookie.parse rejects are skipped.
            val newCookie = Cookie.parse(url, it.trim { char -> char <= ' ' })
            newCookie?.let { cookie -> cookieList.add(cookie) }
        }
    }
}
