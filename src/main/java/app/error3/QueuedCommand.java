package app.error3;

/**
 * One step that CommandQueue runs.
 */
public interface QueuedCommand {
  void run();
}
