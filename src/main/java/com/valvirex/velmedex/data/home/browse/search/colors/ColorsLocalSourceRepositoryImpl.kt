/*
 * Adapts ColorsLocalSource to the domain repository and turns a missing (null) hex value into an
 * empty string, so callers never receive null.
 */
package com.valvirex.velmedex.data.home.browse.search.colors

import com.valvirex.velmedex.domain.home.browse.search.colors.ColorsLocalSourceRepository

class ColorsLocalSourceRepositoryImpl(private val colorsLocalSource: ColorsLocalSource) : ColorsLocalSourceRepository {

    override fun getHexaByName(name: String): String {
        return colorsLocalSource.getHexaByName(name) ?: ""
    }
}
