/*
 * Calls release on the view inside PlayerStateCommand.run. The holder moves from RELEASING to
 * RELEASED, or to ERROR if release throws.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Releases the player.
 */
public class ReleaseCommand extends PlayerStateCommand {

  public ReleaseCommand(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.RELEASING;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.RELEASED;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.release();
  }
}
