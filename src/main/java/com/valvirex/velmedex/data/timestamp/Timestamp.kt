package com.valvirex.velmedex.data.timestamp

/**
 * A stored time in milliseconds; 0 when none was stored.
 */
interface Timestamp {
    var timestamp: Long
}
