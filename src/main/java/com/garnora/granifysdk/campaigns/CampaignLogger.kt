package com.garnora.granifysdk.campaigns

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import kotlinx.serialization.json.JsonElement
import java.util.Locale

/**
 * Send-once state is shared by the whole process and lasts until clearSavedMessages is called.
 */
object CampaignLogger {
    /**
     * Used to track log messages and prevent them from being sent again.
     */
    private val sentOnceMessages = mutableMapOf<String, MutableMap<Level, MutableList<String>>>()

    /**
     * Registers a log message to ensure it can't be sent again.
     *
     * @param offerId The offer ID associated with the log message.
     * @param message The log message to register.
     * @param level The log level associated with the message.
     */
    private fun registerSentOnce(offerId: String, message: String, level: Level) {
        // Builds the nested maps on demand. Messages are tracked per offer and per level, so the
        // same text at another level is tracked separately.
        if (sentOnceMessages[offerId] == null) {
            sentOnceMessages[offerId] = mutableMapOf()
        }

        if (sentOnceMessages[offerId]?.get(level) == null) {
            sentOnceMessages[offerId]?.put(level, mutableListOf())
        }

        // Only write calls this, and write returns early for a message already sent, so the list
        // gains no duplicates.
        sentOnceMessages[offerId]?.get(level)?.add(message)
    }

    /**
     * Clear all saved log messages.
     */
    fun clearSavedMessages() {
        sentOnceMessages.clear()
    }

    /**
     * Used to write a log message for a particular offer.
     *
     * @param offerId The offer ID associated with the log message.
     * @param message The message to log.
     * @param levelString The level to log on.
     * @param sendOnce Whether the message should only be sent once.
     * @param context Additional context for the log.
     */
    fun write(
        offerId: String,
        message: String,
        levelString: String,
        sendOnce: Boolean = false,
        context: Map<String, JsonElement>? = null) {

        var level: Level

        try {
            // Uses the ROOT locale so case conversion does not depend on the device; a Turkish
            // default locale would turn "info" into "İNFO", which matches no level.
            level = Level.valueOf(levelString.uppercase(Locale.ROOT))
        } catch (error: IllegalArgumentException) {
            // An unknown level drops the message entirely: it is neither logged nor recorded.
            Logger.write("Invalid log level string was provided. ${levelString} is not a valid log level.", Level.ERROR)
            return
        }

        // Null when the offer or level has no entry yet, which counts as not yet sent.
        val hasLoggedMessage = sentOnceMessages[offerId]?.get(level)?.contains(message)

        // If the message has already been logged and it is marked for only one send, return early. Otherwise, the log
        // should be logged and saved if necessary.
        if (sendOnce && hasLoggedMessage == true) {
            return
        } else {
            Logger.write(message, level, context)

            // Only send-once messages are recorded, so ordinary logs never block a later send-once
            // message with the same text.
            if (sendOnce) {
                registerSentOnce(offerId, message, level)
            }
        }
    }
}
