/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: the mark its build step
 * puts on instrumented classes and expressions.
 */
package com.newrelic.agent.android.instrumentation

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.EXPRESSION
)
@Retention(AnnotationRetention.SOURCE)
annotation class Instrumented
