/*
 * Calls start on the view inside PlayerStateCommand.run. The holder moves from STARTING to STARTED
 * as soon as start returns, or to ERROR if it throws.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Starts playback, at once or as soon as the player is prepared.
 */
public class StartCommand extends PlayerStateCommand {

  public StartCommand(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.STARTING;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.STARTED;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.start();
  }
}
