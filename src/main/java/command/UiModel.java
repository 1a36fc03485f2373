/*
 * Hands a stored video url to the view as its data source inside PlayerStateCommand.run. The
 * holder moves from SETTING_DATA_SOURCE to DATA_SOURCE_SET, or to ERROR on failure.
 */
package command;

import app.error3.PlayerState;
import app.player.PlayerStateHolder;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

import java.io.IOException;

/**
 * Sets the video url as the player's data source.
 */
public class UiModel extends PlayerStateCommand {

  /**
   * Fixed at construction; each run passes this same url to the view.
   */
  private final String videoUrl;

  public UiModel(VideoPlayerView playerView, String videoUrl, PlayerStateHolder stateHolder) {
    super(playerView, stateHolder);
    this.videoUrl = videoUrl;
  }

  @Override
  protected PlayerState stateBefore() {
    return PlayerState.SETTING_DATA_SOURCE;
  }

  @Override
  protected PlayerState stateAfter() {
    return PlayerState.DATA_SOURCE_SET;
  }

  /**
   * An IOException from setDataSource is caught by run, which sets ERROR.
   */
  @Override
  protected void perform(VideoPlayerView playerView) throws IOException {
    playerView.setDataSource(videoUrl);
  }
}
