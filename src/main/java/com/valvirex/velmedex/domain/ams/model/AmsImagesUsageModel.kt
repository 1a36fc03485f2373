package com.valvirex.velmedex.domain.ams.model

class AmsImagesUsageModel {

    val usage: String
    val url: String

    /**
     * AMS images usage constructor configured for dto entity
     *
     * @param dto
     * @constructor
     */
    constructor(dto: AmsImagesUsageResponse) {
        // A missing usage or url becomes an empty string on its own, so neither is ever null.
        usage = dto.usage ?: ""
        url = dto.url ?: ""
    }

    /**
     * AMS images usage constructor configured for default values
     *
     * @constructor
     */
    constructor() {
        usage = ""
        url = ""
    }
}
