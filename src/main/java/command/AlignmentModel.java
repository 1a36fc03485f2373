/*
 * Replaces the view's player with a new instance as one step run through PlayerStateCommand. The
 * holder reads IDLE both before and after the step; a thrown exception moves it to ERROR.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Builds a new player for the view.
 */
public class AlignmentModel extends PlayerStateCommand {

  public AlignmentModel(VideoPlayerView playerView, PlayerStateHolder stateHolder) {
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
    playerView.createNewPlayerInstance();
  }
}
