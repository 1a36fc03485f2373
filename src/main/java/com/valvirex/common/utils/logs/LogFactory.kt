/*
 * Formats log lines and sends them through New Relic's LogInstrumentation under one fixed tag.
 * Callers get a Log for each class from getLog. Each level method builds a header from the first
 * letter of the level, the first letter of the thread name and the class name, then joins its
 * arguments with formatMessage. formatMessage relies on appendMessage to expand throwables and
 * classes. The level switches are compile-time constants, all currently on.
 */
package com.valvirex.common.utils.logs

import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * A wrapper around [LogInstrumentation] that prefixes messages with a level, thread and class header.
 */
object LogFactory {

    /**
     * Setting one of these switches to false stops every call at that level from logging.
     */
    private const val DEBUG = true
    private const val INFO = true
    private const val ERROR = true
    private const val TAG = "VELMEDEX"

    /**
     * Uses simpleName, which is empty for anonymous classes, so such a logger shows no name in its
     * header.
     */
    fun getLog(cls: Class<*>): Log {
        val simpleName = cls.simpleName
        // Use the class name
        return Log(simpleName)
    }

    /**
     * A throwable expands to its class name, its message and every stack frame, then repeats for
     * each cause in turn. A Class prints its name followed by ": ", and any other object prints
     * its toString.
     */
    fun appendMessage(sb: StringBuilder, o: Any) {
        if (o is Throwable) {
            var t: Throwable = o
            while (true) {
                val message = t.message
                sb.append(t.javaClass.name)
                if (message != null) {
                    sb.append(": ").append(message)
                }
                sb.append("\n")
                for (element in t.stackTrace) {
                    sb.append("  ").append(element.toString()).append("\n")
                }
                // Walk the cause chain until there is none left
                t = t.cause ?: break
            }
        } else if (o is Class<*>) {
            var simpleName = o.simpleName
            // Anonymous classes have an empty simpleName, so the binary name such as Outer$1 is
            // used instead.
            if (simpleName.isEmpty()) simpleName = o.name
            sb.append(simpleName).append(": ")
        } else {
            sb.append(o.toString())
        }
    }

    class Log internal constructor(internal val name: String) {

        fun debug(vararg obj: Any) {
            if (DEBUG)
                LogInstrumentation.d(TAG, header("DEBUG") + formatMessage(*obj))
        }

        fun info(vararg obj: Any) {
            if (INFO)
                LogInstrumentation.i(TAG, header("INFO") + formatMessage(*obj))
        }

        fun error(vararg obj: Any) {
            if (ERROR)
                LogInstrumentation.e(TAG, header("ERROR") + formatMessage(*obj))
        }

        /**
         * The throwable is passed to the log call separately rather than through appendMessage, so
         * only obj forms the message text.
         */
        fun error(e: Throwable, vararg obj: Any) {
            if (ERROR)
                LogInstrumentation.e(TAG, header("ERROR") + formatMessage(*obj), e)
        }

        /**
         * Only the first characters are kept: level INFO on thread main for a logger named Repo
         * gives "I [m] Repo: ".
         */
        internal fun header(level: String): String {
            return String.format(
                "%c [%c] %s: ",
                level[0], Thread.currentThread().name[0], name
            )
        }

        internal companion object {

            internal fun formatMessage(vararg objects: Any): String {
                if (objects.isEmpty()) {
                    return ""
                }
                // A single argument goes straight to toString, so a lone Throwable or Class skips
                // the expansion that appendMessage does.
                if (objects.size == 1) {
                    return objects[0].toString()
                }
                // Stays false only for the first argument, so newlines go between arguments and
                // never before the first: ("a", "b") gives "a\nb".
                var append = false
                val builder = StringBuilder()
                for (arg in objects) {
                    if (append)
                        builder.append("\n")
                    else
                        append = true
                    appendMessage(builder, arg)
                }
                return builder.toString()
            }
        }
    }
}
