package com.valvirex.velmedex.framework.home.browse.search

/**
 * Model class for each recent searched item
 */
data class RecentSearch(
    var position: Int,
    val searchText: String,
    var department: String = "",
    var brand: String
)
