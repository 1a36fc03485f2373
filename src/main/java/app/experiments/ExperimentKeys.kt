/*
 * Joins an experiment id and a variation id with a colon, so "exp1" and "b" give "exp1:b".
 */
package app.experiments

object ExperimentKeys {
  fun buildExperimentKey(experimentId: String, variationId: String): String {
    return "$experimentId:$variationId"
  }
}
