/*
 * Callback run when the presenter records a new data source.
 */
package app.player;

import playerevents.ProductDetailEvent;

public interface PlaybackListener {
  void onSourceChanged(ProductDetailEvent event);
}
