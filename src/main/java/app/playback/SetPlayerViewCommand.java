package app.playback;

import app.error3.QueuedCommand;
import app.player.PlayerStateHolder;

import playerevents.ProductDetailEvent;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

/**
 * Hands the holder the view that plays next, with the event that asked for it.
 */
public class SetPlayerViewCommand implements QueuedCommand {

  private final ProductDetailEvent event;
  private final VideoPlayerView playerView;
  private final PlayerStateHolder stateHolder;

  public SetPlayerViewCommand(ProductDetailEvent event, VideoPlayerView playerView,
      PlayerStateHolder stateHolder) {
    this.event = event;
    this.playerView = playerView;
    this.stateHolder = stateHolder;
  }

  @Override
  public void run() {
    stateHolder.setDataSource(event, playerView);
  }
}
