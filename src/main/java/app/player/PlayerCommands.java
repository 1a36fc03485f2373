/*
 * Commands to load a video URL into a player view, reset the player and release it.
 */
package app.player;

import playerevents.ProductDetailEvent;

import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

public interface PlayerCommands<T extends ProductDetailEvent> {
  void loadDataSource(T event, VideoPlayerView playerView, String videoUrl);

  void reset();

  void release();
}
