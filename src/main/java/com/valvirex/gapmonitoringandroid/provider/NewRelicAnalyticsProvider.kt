/*
 * Passes the AnalyticsProvider calls on to the New Relic agent. setup checks the configuration,
 * sets the feature flags and starts the agent with the key and context. Interactions keep their
 * New Relic ids in eventTokens, keyed by event name, so stopMonitoring can end what
 * startMonitoring began. Timers stay local in eventTimer until stopTimer records them as a
 * breadcrumb with the elapsed seconds.
 */
package com.valvirex.gapmonitoringandroid.provider

import android.content.Context
import com.valvirex.gapmonitoringandroid.model.AnalyticsConfiguration
import app.analytics6.Breadcrumb
import app.analytics6.EventName
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles New Relic's analytics service.
 */
class NewRelicAnalyticsProvider(override var context: Context) : AnalyticsProvider {
  companion object {
    /**
     * The fixed US locale keeps client_timestamp in the same digits and layout whatever the device
     * locale.
     */
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
  }

  /**
   * New Relic requires additional information for the timer/stopwatch. This requires us to keep
   * track of a map of [EventName] and an additional set of attributes.
   */
  class EventAttributes(val attributes: Map<String, String>, val startTime: Date)

  /**
   * Interaction starts and ends are launched here, so they change eventTokens on the main thread
   * after the call has already returned.
   */
  private val mainScope = CoroutineScope(Dispatchers.Main)
  internal val eventTokens = mutableMapOf<String, String>()
  private var eventTimer = mutableMapOf<String, EventAttributes>()

  override fun setup(configuration: AnalyticsConfiguration) {
    /**
     * Only New Relic configurations are accepted; anything else throws before any agent call is
     * made.
     */
    if (configuration.provider != AnalyticsConfiguration.Provider.NewRelic) {
      throw Exception("Invalid provider for configuration. Expected ${AnalyticsConfiguration.Provider.NewRelic}")
    }

    if (configuration.disabledFeatures.contains(AnalyticsConfiguration.Feature.CrashReport)) {
      NewRelic.disableFeature(FeatureFlag.CrashReporting)
    }

    if (configuration.disabledFeatures.contains(AnalyticsConfiguration.Feature.NativeReport)) {
      NewRelic.disableFeature(FeatureFlag.NativeReporting)
    } else {
      NewRelic.enableFeature(FeatureFlag.NativeReporting)
    }

    /**
     * The agent is started only after the feature flags above have been applied.
     */
    NewRelic.withApplicationToken(configuration.key).start(context)
  }

  override fun startMonitoring(event: EventName) {
    mainScope.launch {
      // If New Relic returns no interaction id, nothing is stored, and a later stopMonitoring for
      // this event does nothing.
      eventTokens[event.name] = NewRelic.startInteraction(event.name) ?: return@launch
    }
  }

  override fun stopMonitoring(event: EventName) {
    mainScope.launch {
      // Removing the token means that a second stop for the same event finds nothing and returns.
      val interactionId = eventTokens[event.name] ?: return@launch
      eventTokens.remove(event.name)
      NewRelic.endInteraction(interactionId)
    }
  }

  override fun startTimer(event: EventName, attributes: Map<String, String>) {
    if (event.name.isEmpty()) return

    // An existing timer with this name is first closed as a breadcrumb tagged
    // InvalidBreadcrumb=true, and then replaced with a fresh start time.
    val results = eventTimer.filter { it.key == event.name }
    if (results.isNotEmpty()) {
      stopTimer(event, mapOf("InvalidBreadcrumb" to "true"))
    }

    eventTimer[event.name] = EventAttributes(attributes, Date())
  }

  override fun stopTimer(event: EventName, attributes: Map<String, String>) {
    // Events that are unknown or already stopped are ignored.
    val removed = eventTimer.remove(event.name) ?: return

    val newAttributes = mutableMapOf<String, Any>()
    val timeElapsed: Double = readCurrentDuration(removed.startTime)
    newAttributes["timeElapsed"] = timeElapsed
    newAttributes["client_timestamp"] = dateFormatter.format(Date())

    // The merge order sets precedence on equal keys: stop-time attributes override start-time
    // ones, which override timeElapsed and client_timestamp.
    removed.attributes.forEach {
      newAttributes[it.key] = it.value
    }

    attributes.forEach {
      newAttributes[it.key] = it.value
    }

    NewRelic.recordBreadcrumb(event.name, newAttributes)
  }

  override fun reportMetric(metric: EventName) {
    NewRelic.recordMetric(metric.name, "MobileMetric")
  }

  override fun leaveBreadcrumb(breadcrumb: Breadcrumb, attributes: Map<String, String>) {
    val newAttributes = mutableMapOf<String, Any>()
    attributes.forEach {
      newAttributes[it.key] = it.value
    }
    NewRelic.recordBreadcrumb(breadcrumb.name, newAttributes)
  }

  override fun recordCustomEvent(eventType: String, eventName: String?, attributes: Map<String, String>) {
    val newAttributes = mutableMapOf<String, Any>()
    attributes.forEach {
      newAttributes[it.key] = it.value
    }
    NewRelic.recordCustomEvent(eventType, eventName, newAttributes)
  }

  override fun recordHandledException(exceptionToHandle: Exception, exceptionAttributes: Map<String, Any>?) {
    val newAttributes = mutableMapOf<String, Any?>()
    // A null attribute map becomes an empty map rather than being passed on.
    exceptionAttributes?.forEach {
      newAttributes[it.key] = it.value
    }
    NewRelic.recordHandledException(exceptionToHandle, newAttributes)
  }

  override fun setValue(value: String, key: String) {
    NewRelic.setAttribute(key, value)
  }

  override fun startTracingMethod(actionName: String) {
    NewRelic.startMethodTrace(actionName)
  }

  override fun stopTracingMethod() {
    NewRelic.endMethodTrace()
  }

  /**
   * Returns the seconds since timer as a Double with millisecond precision; for example, a start
   * at 1000 ms and now at 3500 ms give 2.5.
   */
  internal fun readCurrentDuration(timer: Date) = Date().let {
    val d1 = it.time
    val d2 = timer.time
    (d1 - d2) / 1000.0
  }
}
