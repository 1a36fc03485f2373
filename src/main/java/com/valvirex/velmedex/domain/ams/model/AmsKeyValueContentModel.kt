package com.valvirex.velmedex.domain.ams.model

data class AmsKeyValueContentModel(
    val content: Map<String, String>,
) {
    /**
     * Method to get element value
     *
     * @param key
     * @return
     */
    fun getValue(key: AmsSupportedKeys?): String? {
        // Returns null when the key's string is not in content.
        return content[key?.key]
    }
}
