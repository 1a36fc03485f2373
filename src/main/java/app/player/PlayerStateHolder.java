/*
 * Read and update access to a player's PlayerState and to the event and view of its current data
 * source.
 */
package app.player;

import app.error3.PlayerState;

import playerevents.ProductDetailEvent;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

public interface PlayerStateHolder {
  PlayerState getState();
  void setState(VideoPlayerView playerView, PlayerState state);
  void setDataSource(ProductDetailEvent event, VideoPlayerView playerView);
}
