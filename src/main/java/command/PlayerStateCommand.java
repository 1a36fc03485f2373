/*
 * Base class for player steps. run sets the holder to stateBefore, calls perform, then sets
 * stateAfter. Subclasses supply only the two states and the view call.
 */
package command;

import android.util.Log;

import app.error3.PlayerState;
import app.error3.QueuedCommand;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * One player step: the holder's state is set before and after the step; a step the player
 * refuses leaves it in ERROR.
 */
public abstract class PlayerStateCommand implements QueuedCommand {

  private static final String TAG = "PlayerStateCommand";

  protected final VideoPlayerView playerView;
  private final PlayerStateHolder stateHolder;

  /**
   * Neither argument is checked; a null view is handled in run.
   */
  protected PlayerStateCommand(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    this.playerView = playerView;
    this.stateHolder = stateHolder;
  }

  protected abstract PlayerState stateBefore();

  protected abstract PlayerState stateAfter();

  protected abstract void perform(VideoPlayerView playerView) throws Exception;

  /**
   * final so every subclass keeps the same order: before-state, perform, then after-state or
   * ERROR.
   */
  @Override
  public final void run() {
    stateHolder.setState(playerView, stateBefore());
    try {
      // With a null view, perform is skipped but the holder still moves on to stateAfter.
      if (playerView != null) {
        perform(playerView);
      }
      stateHolder.setState(playerView, stateAfter());
    } catch (Exception e) {
      Log.e(TAG, getClass().getSimpleName(), e);
      stateHolder.setState(playerView, PlayerState.ERROR);
    }
  }
}
