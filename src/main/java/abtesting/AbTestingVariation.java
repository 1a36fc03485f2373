package abtesting;

/**
 * An experiment id and the id of the variation the user was put in.
 */
public record AbTestingVariation(String experimentId, String variationId) {
}
