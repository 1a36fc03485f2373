package app.ui.model2

import com.raltetia.core.ui.ButtonResponse

/**
 * Represents the UI model for a single response option in a response list.
 *
 * This data class is used to display individual options in a response-based user interface,
 * providing all the necessary information for rendering and user interaction.
 *
 * @property id Unique identifier for this response option
 * @property action Type of action this response triggers (URL navigation or capture-only)
 * @property instanceGuid Unique identifier for the response instance
 * @property token Token associated with this response
 * @property signalType Type of signal this response represents
 * @property shortLabel Brief label text for UI display
 * @property longLabel Full descriptive text of the response
 * @property shortSuccessLabel Brief success message upon selection
 * @property isPositive Indicates whether the response represents a positive choice
 * @property url Optional target URL if the response navigates elsewhere
 * @property ignoreBranch Optional flag indicating whether to ignore branch behavior
 */
data class ResponseOptionUiModel(
    val id: String,
    val action: ResponseActionType?,
    val instanceGuid: String,
    val token: String,
    val signalType: ResponseType,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?,
) : ButtonResponse
