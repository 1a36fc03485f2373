/*
 * Serializes commands through one first-in, first-out queue that a ReentrantLock guards, and
 * drains it on the main looper. Adding commands only enqueues them. They run after the next unlock
 * posts the drain runnable. Each poll takes the same lock, so a caller holding the lock can clear
 * and refill the queue before any drain step sees it.
 */
package app.error3;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs queued commands one by one on the main thread, in the order they were added. Between
 * lock and unlock the caller may clear and refill the queue; no command runs meanwhile.
 */
public class CommandQueue {

  private static final String TAG = "CommandQueue";

  private final Queue<QueuedCommand> commands = new ArrayDeque<>();
  private final ReentrantLock queueLock = new ReentrantLock();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable drain = this::runPendingCommands;

  public void lock(String owner) {
    Log.v(TAG, "lock " + owner);
    queueLock.lock();
  }

  public void unlock(String owner) {
    Log.v(TAG, "unlock " + owner);
    // The thread that took the lock must release it, or ReentrantLock throws.
    queueLock.unlock();
    handler.post(drain);
  }

  public void clearPendingCommands(String owner) {
    Log.v(TAG, "clearPendingCommands " + owner);
    queueLock.lock();
    try {
      commands.clear();
    } finally {
      queueLock.unlock();
    }
  }

  public void addCommand(QueuedCommand command) {
    queueLock.lock();
    try {
      commands.add(command);
    } finally {
      queueLock.unlock();
    }
  }

  public void addCommands(Collection<? extends QueuedCommand> newCommands) {
    queueLock.lock();
    try {
      commands.addAll(newCommands);
    } finally {
      queueLock.unlock();
    }
  }

  /**
   * Each command runs while the lock is held, so a command on the main thread can re-enter
   * addCommand. The loop ends when poll finds the queue empty.
   */
  private void runPendingCommands() {
    while (true) {
      final QueuedCommand command;
      queueLock.lock();
      try {
        command = commands.poll();
        if (command == null) {
          return;
        }
        command.run();
      } finally {
        queueLock.unlock();
      }
    }
  }
}
