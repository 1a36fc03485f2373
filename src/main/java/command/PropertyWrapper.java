/*
 * Calls prepare on the view inside PlayerStateCommand.run. The holder reads PREPARING both before
 * and after prepare returns; only a thrown exception moves it, to ERROR.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Prepares the data source; the player reports PREPARED when it is ready.
 */
public class PropertyWrapper extends PlayerStateCommand {

  public PropertyWrapper(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.PREPARING;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.PREPARING;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.prepare();
  }
}
