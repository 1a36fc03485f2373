/*
 * Matches a page's inline views against labels parsed from a JSON array string. identifyInlineView
 * refreshes the page's views, parses the labels and returns the first match. Views are checked in
 * list order, and the labels in parsed order for each view. Entries that fail to parse are
 * skipped.
 */
package com.garnora.granifysdk.campaigns.inlineView

import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.state.State
import org.json.JSONArray

class BeltatoInlineViewIdentifier {

    /**
     * Each array element is parsed on its own, so three objects with one bad entry yield two
     * labels and one error log.
     */
    fun labelsFromString(labelString: String?) : List<BeltatoInlineViewLabel>? {
        val labels: MutableList<BeltatoInlineViewLabel> = mutableListOf()

        if (labelString != null) {
            // A string that is not a JSON array throws here, outside the per-entry try.
            val labelArray = JSONArray(labelString)
            for (prefIdx in 0 until labelArray.length()) {
                try {
                    labels.add(
                        BeltatoInlineViewLabel.BeltatoInlineViewLabelDeserializer()
                            .toModel(labelArray.getJSONObject(prefIdx))
                    )
                } catch (e: Exception) {
                    Logger.write(
                        "Unable to parse inline view label string: ${e.stackTraceToString()}",
                        Level.ERROR
                    )
                }
            }
        }
        // Null input, an empty array and an array with no parsable entries all return null rather
        // than an empty list.
        if(labels.count() == 0) {
            return null
        }
        return labels

    }

    private fun logLabels(labels: List<BeltatoInlineViewLabel>, views: List<BeltatoInlineView>) {
        val localizedLabels = views.map { inlineView ->
            // Convert label to a string for logging, or null if unavailable
            inlineView.label?.toString()
        }

        val labelsString = labels.joinToString()

        // This is empty only when there are no views; views with null labels still add a null
        // entry and take the debug branch.
        if (localizedLabels.isEmpty()) {
            // Simple warning if no labels are available
            Logger.write("No labels provided in views when searching for label $labelsString.", Level.WARN)
        } else {
            // More detailed debug log if labels are provided
            Logger.write(
                "Checking for label $labelsString in available labels \n${localizedLabels.joinToString("\n")}",
                Level.DEBUG
            )
        }
    }

    fun identifyInlineView(state: State, labelsJSONString: String?, hasSpecialCaseAncestorCallback: (BeltatoInlineView) -> Unit) : BeltatoInlineView? {
        var correctView: BeltatoInlineView? = null
        state.runSynced {
            // Runs before inlineViews is read, so any repopulation is seen by the match below.
            page?.rateLimitedPopulateInlineViews(hasSpecialCaseAncestorCallback)

            val labels = labelsFromString(labelsJSONString)
            val views = page?.inlineViews
            if (labels == null) {
                Logger.write("No BeltatoInlineView labels were provided", Level.DEBUG)
            } else if (views == null) {
                Logger.write("No BeltatoInlineView views were found", Level.DEBUG)
            } else {
                logLabels(labels, views)
                let {
                    views.forEach { view ->
                        val viewLabel = view.label
                        if (viewLabel != null) {
                            labels.forEach { label ->

                                if (label.matches(viewLabel)) {
                                    Logger.write(
                                        "Label selected for inline display:\n" + viewLabel.toString(),
                                        Level.DEBUG
                                    )
                                    correctView = view
                                    // Leaves the runSynced block at the first match, skipping the
                                    // no-match log, with correctView holding that view.
                                    return@runSynced
                                }
                            }
                        }
                    }
                    Logger.write("No BeltatoInlineView was found matching the provided label", Level.DEBUG)
                }
            }
        }
        // Null when the labels or views were missing or nothing matched.
        return correctView
    }

}
