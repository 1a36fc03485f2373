package com.valvirex.velmedex.domain.ams.model

class AmsPagesModel {

    val pages: List<AmsPagesContentModel>

    /**
     * AMS pages constructor configured for dto entity
     *
     * @param dto
     * @constructor
     */
    constructor(dto: AmsPagesResponse) {
        // Each page becomes an AmsPagesContentModel, and a missing pages list yields an empty
        // list.
        pages = dto.pages?.map { AmsPagesContentModel(it) } ?: listOf()
    }

    /**
     * AMS pages constructor configured for default values
     *
     * @constructor
     */
    constructor() {
        pages = listOf()
    }
}
