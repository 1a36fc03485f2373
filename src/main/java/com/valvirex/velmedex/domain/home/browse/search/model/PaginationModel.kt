package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.PaginationResult

/**
 * Class to hold the pagination result
 */
class PaginationModel {

    val pageSize: Int
    val currentPage: Int
    val pageNumberTotal: Int

    /**
     * Constructor required to create an empty object
     */
    constructor() {
        // -1 in every field marks an empty object with no page data.
        pageSize = -1
        currentPage = -1
        pageNumberTotal = -1
    }

    /**
     * @param response sends the response of the JSON parsed into PaginationResult
     */
    constructor(response: PaginationResult) {
        pageSize = response.pageSize ?: -1
        currentPage = response.currentPage ?: -1
        // Taken as is, with no -1 fallback.
        pageNumberTotal = response.pageNumberTotal
    }
}
