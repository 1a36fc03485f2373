/*
 * Clears the player instance held by the view, as one step run through PlayerStateCommand. The
 * holder reads IDLE before and after; only an exception changes it, to ERROR.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Drops the view's released player.
 */
public class AppComponent extends PlayerStateCommand {

  public AppComponent(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.IDLE;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.IDLE;
  }

  @Override
  protected void perform(VideoPlayerView playerView) {
    playerView.clearPlayerInstance();
  }
}
