/*
 * Calls stop on the view inside PlayerStateCommand.run. The holder moves from STOPPING to STOPPED,
 * or to ERROR if stop throws.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Stops playback.
 */
public class LongArrayHandler extends PlayerStateCommand {

  public LongArrayHandler(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.STOPPING;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.STOPPED;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.stop();
  }
}
