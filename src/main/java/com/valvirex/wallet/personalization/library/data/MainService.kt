/*
 * Contract for a source that returns text synchronously. MainRepositoryImpl delegates to it.
 */
package com.valvirex.wallet.personalization.library.data

interface MainService {
    fun getText(): String
}
