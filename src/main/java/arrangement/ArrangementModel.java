package arrangement;

/**
 * Base of the SDK's events (InfoEvent); it carries no members of its own.
 */
public abstract class ArrangementModel {
}
