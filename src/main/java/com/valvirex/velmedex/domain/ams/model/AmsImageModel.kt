package com.valvirex.velmedex.domain.ams.model

class AmsImageModel {

    val image: String

    /**
     * AMS image constructor configured for dto entity
     *
     * @param dto
     * @constructor
     */
    constructor(dto: AmsImageResponse) {
        // A missing image becomes an empty string, so image is never null.
        image = dto.image ?: ""
    }

    /**
     * AMS image constructor configured for default values
     *
     * @constructor
     */
    constructor() {
        image = ""
    }
}
