/*
 * Enumerates two conditions, whether something exists or not, serialized under hyphenated
 * lowercase names.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The string property mirrors each serial name.
 */
@Serializable @SerialName(value = "com.raltetia.network.model.ExistenceWhenCondition") enum class ExistenceWhenCondition(val string: String) {
    @SerialName(value = "exists") Exists("exists"),
    @SerialName(value = "not-exists") NotExists("not-exists")
}
