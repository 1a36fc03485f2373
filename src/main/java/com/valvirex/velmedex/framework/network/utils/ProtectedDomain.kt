/*
 * Marks functions with a runtime-visible annotation that reflection can read.
 */
package com.valvirex.velmedex.framework.network.utils

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProtectedDomain
