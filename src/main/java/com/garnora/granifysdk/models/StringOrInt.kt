/*
 * Models a value that may be either text or an integer, serialized by a custom serializer; each
 * wrapper's toString gives its plain value, with long strings cut short.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.StringOrIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = StringOrIntSerializer::class)
sealed class StringOrInt {
    class IntWrapper(val int: Int) : StringOrInt() {
        override fun toString(): String {
            return int.toString()
        }
    }

    class StringWrapper(val string: String) : StringOrInt() {
        private fun abbreviated(): String {
            // A 150-character string prints as its first 100 characters plus "..."; exactly 100
            // prints whole.
            return if (string.length > MAX_TO_STRING_LEN) {
                string.take(MAX_TO_STRING_LEN) + "..."
            } else {
                string
            }
        }

        override fun toString(): String {
            return abbreviated()
        }

        private companion object {
            /**
             * We limit the length of string used in the toString()
             */
            private const val MAX_TO_STRING_LEN: Int = 100
        }
    }
}
