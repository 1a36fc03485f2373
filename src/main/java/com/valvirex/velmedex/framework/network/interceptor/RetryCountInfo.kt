/*
 * Counts retries per URL key across threads; get returns zero for unseen or reset keys, since
 * reset removes the counter.
 */
package com.valvirex.velmedex.framework.network.interceptor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private const val ZERO = 0

class RetryCountInfo {
    private val retryCounters = ConcurrentHashMap<String, AtomicInteger>()

    fun increment(urlKey: String) {
        // computeIfAbsent creates the counter atomically, so two concurrent first increments yield
        // 2.
        retryCounters.computeIfAbsent(urlKey) { AtomicInteger(ZERO) }.incrementAndGet()
    }

    fun reset(urlKey: String) {
        retryCounters.remove(urlKey)
    }

    fun get(urlKey: String): Int {
        return retryCounters[urlKey]?.get() ?: ZERO
    }

}
