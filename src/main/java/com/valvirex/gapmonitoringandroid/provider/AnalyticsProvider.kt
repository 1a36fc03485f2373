package com.valvirex.gapmonitoringandroid.provider

import android.content.Context
import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName

/**
 * Protocol defining the methods the analytics providers must implement.
 */
interface AnalyticsProvider {
  /**
   * An Android application context.
   */
  var context: Context

  /**
   * Setups analytics service
   *
   * @param configuration The [AnalyticsConfiguration] for the analytics service.
   */
  fun setup(configuration: AnalyticsConfiguration)

  /**
   * Starts monitoring a given [EventName].
   */
  fun startMonitoring(event: EventName)

  /**
   * Stops monitoring a given [EventName] that previously started using the [startMonitoring].
   */
  fun stopMonitoring(event: EventName)

  /**
   * Starts timing a given [EventName] with an optional set of attributes
   *
   * @param event The event to start timing
   * @param attributes Additional attributes for the event
   */
  fun startTimer(event: EventName, attributes: Map<String, String>)

  /**
   * Stops timing a given [EventName] with an optional set of attributes. The event must have
   * been started with [startTimer]
   *
   * @param event The event to stop timing
   * @param attributes Additional attributes for the event
   */
  fun stopTimer(event: EventName, attributes: Map<String, String>)

  /**
   * Reports a metric using the [EventName] value as its name
   */
  fun reportMetric(metric: EventName)

  /**
   * Leaves a breadcrumb
   */
  fun leaveBreadcrumb(breadcrumb: Breadcrumb, attributes: Map<String, String>)

  /**
   * Records a custom event
   */
  fun recordCustomEvent(eventType: String, eventName: String?, attributes: Map<String, String>)

  /**
   * Records a handled exception
   */
  fun recordHandledException(exceptionToHandle: Exception, exceptionAttributes: Map<String, Any>?)

  /**
   * Sets an additional value to be sent with every interaction
   * @param value The value to be assigned
   * @param key The key to be assigned to the value
   */
  fun setValue(value: String, key: String)

  /**
   * Starts the method tracer
   */
  fun startTracingMethod(actionName: String)

  /**
   * Stops the method tracer
   */
  fun stopTracingMethod()
}
