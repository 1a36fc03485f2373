package events

/**
 * The component an event targets; passed through to the event unchanged.
 */
class ObjectDataModel
