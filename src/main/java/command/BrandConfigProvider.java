/*
 * Calls reset on the view inside PlayerStateCommand.run. The holder moves from RESETTING to RESET,
 * or to ERROR if reset throws.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Resets the player to idle.
 */
public class BrandConfigProvider extends PlayerStateCommand {

  public BrandConfigProvider(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.RESETTING;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.RESET;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.reset();
  }
}
