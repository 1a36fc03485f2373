package app.player;

import event.ProductDetailEvent;

/**
 * Called from VideoPlayerPresenter.setDataSource with the event passed there.
 */
public interface PlaybackListener {
  void onSourceChanged(ProductDetailEvent event);
}
