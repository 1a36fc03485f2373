package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.OptionsResponse

/**
 * A class to hold the type of locale as LocaleOptions, count, displays the number of times
 * this values exists for the given category. The boolean flag applied hold the var true/false if the filter for that category
 * and value has been applied. Name the actual value.
 *
 * @param response - the actual response of the JSON parsed into OptionsResponse
 */
class OptionsModel(response: OptionsResponse) {

    val name = response.name ?: ""
    /**
     * A missing localeName is passed as an empty string, so it becomes NONE.
     */
    val localeName = LocaleOptions.getLocateByValue(response.localeName ?: "")
    /**
     * -1 marks a missing count, distinct from a real zero.
     */
    val count = response.count ?: -1
    /**
     * A null applied counts as false.
     */
    val applied = response.applied == true
    val options = response.options
}
