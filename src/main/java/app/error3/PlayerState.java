package app.error3;

/**
 * The player's state as the queued commands leave it.
 */
public enum PlayerState {
  IDLE,
  SETTING_DATA_SOURCE,
  DATA_SOURCE_SET,
  INITIALIZED,
  PREPARING,
  PREPARED,
  STARTING,
  STARTED,
  PAUSING,
  PAUSED,
  STOPPING,
  STOPPED,
  ERROR,
  PLAYBACK_COMPLETED,
  RESETTING,
  RESET,
  RELEASING,
  RELEASED,
  END
}
