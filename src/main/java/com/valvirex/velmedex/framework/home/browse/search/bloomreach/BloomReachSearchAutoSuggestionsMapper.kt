/*
 * Wraps the whole autosuggest response in the domain model as it is; no field is read, filtered or
 * reordered here.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import com.valvirex.velmedex.domain.home.browse.search.model.BloomReachSearchAutoSuggestModel
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchAutoSuggestResponse

class BloomReachSearchAutoSuggestionsMapper {

    fun map(response: BloomReachSearchAutoSuggestResponse): BloomReachSearchAutoSuggestModel =
        BloomReachSearchAutoSuggestModel(response)
}
