/*
 * Drives a video player view through a CommandQueue. Each public command locks the queue with TAG,
 * clears pending commands and queues command objects chosen from the current PlayerState; each of
 * those objects is given this presenter. loadDataSource first queues teardown steps for the old
 * state, then a SetPlayerViewCommand, then four startup commands. State and the current view
 * change only through setState, setDataSource and the completion and error callbacks.
 */
package app.player;

import app.error3.CommandQueue;
import app.error3.PlayerState;
import app.playback.SetPlayerViewCommand;

import command.AlignmentModel;
import command.BrandConfigProvider;
import command.LongArrayHandler;
import command.PropertyWrapper;
import command.ReleaseCommand;
import command.StartCommand;
import command.UiModel;

import playerevents.ProductDetailEvent;

import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper;
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView;

import java.util.Arrays;

public class VideoPlayerPresenter
    implements PlayerCommands<ProductDetailEvent>, PlayerStateHolder,
    MediaPlayerWrapper.MainThreadMediaPlayerListener {

  /**
   * Commands are added to this queue only between lock(TAG) and unlock(TAG).
   */
  private final CommandQueue commandQueue = new CommandQueue();
  private final PlaybackListener listener;
  private static final String TAG = "b";
  /**
   * Set only by setDataSource. Teardown and release commands are built with this view, not with
   * the view passed to loadDataSource.
   */
  private VideoPlayerView videoPlayerView = null;
  private PlayerState state = PlayerState.IDLE;

  public VideoPlayerPresenter(final PlaybackListener listener) {
    this.listener = listener;
  }

  @Override
  public void release() {
    commandQueue.lock(TAG);
    commandQueue.clearPendingCommands(TAG);
    dispatchRelease();
    commandQueue.unlock(TAG);
  }

  private boolean isPlayingOrStarting() {
    return state == PlayerState.STARTED || state == PlayerState.STARTING;
  }

  private void dispatchRelease() {
    // Cases fall through, so earlier states add more steps. STARTED adds BrandConfigProvider,
    // ReleaseCommand and AppComponent, RESET adds the last two, and RELEASED adds only
    // AppComponent. SETTING_DATA_SOURCE and DATA_SOURCE_SET reach default and add nothing.
    switch (state) {
      case IDLE:
        break;
      case INITIALIZED:
      case PREPARING:
      case PREPARED:
      case STARTING:
      case STARTED:
      case PAUSING:
      case PAUSED:
      case STOPPING:
      case STOPPED:
      case ERROR:
      case PLAYBACK_COMPLETED:
        commandQueue.addCommand(new BrandConfigProvider(videoPlayerView, this));
      case RESETTING:
      case RESET:
        commandQueue.addCommand(new ReleaseCommand(videoPlayerView, this));
      case RELEASING:
      case RELEASED:
        commandQueue.addCommand(new command.AppComponent(videoPlayerView, this));
        break;
      case END:
        // END queues nothing and throws a RuntimeException.
        throw new RuntimeException("unhandled " + state);
      default:
        break;
    }
  }

  @Override
  public void reset() {
    commandQueue.lock(TAG);
    commandQueue.clearPendingCommands(TAG);
    enqueueTeardown();
    commandQueue.unlock(TAG);
  }

  @Override
  public void loadDataSource(final ProductDetailEvent event, final VideoPlayerView playerView,
      final String videoUrl) {

    commandQueue.lock(TAG);

    // Reference comparison: it matches only the same view object.
    final boolean isSamePlayerView = this.videoPlayerView == playerView;
    // Compares against the URL of the stored view, so it is false while no view has been set.
    final boolean isSameVideoUrl =
        videoPlayerView != null && videoUrl.equals(videoPlayerView
            .getVideoUrlDataSource());

    // Playback restarts unless the view, the URL and a STARTED or STARTING state all match. For
    // example, the same view and URL while PAUSED still restarts, but while STARTED nothing is
    // queued.
    if (isSamePlayerView) {
      if (!isPlayingOrStarting() || !isSameVideoUrl) {
        startPlayback(event, playerView, videoUrl);
      }
    } else {
      startPlayback(event, playerView, videoUrl);
    }

    commandQueue.unlock(TAG);
  }

  private void enqueueDataSource(final ProductDetailEvent event, final VideoPlayerView view) {
    commandQueue.addCommand(new SetPlayerViewCommand(event, view, this));
  }

  private void startPlayback(final ProductDetailEvent event, final VideoPlayerView playerView,
      final String videoUrl) {

    // Registers this presenter for the view's callbacks; completion and error then update state.
    playerView.addMediaPlayerListener(this);

    commandQueue.clearPendingCommands(TAG);

    // Teardown is picked from the old state and queued before the new data source and startup
    // commands.
    enqueueTeardown();
    enqueueDataSource(event, playerView);
    enqueueStartup(playerView, videoUrl);
  }

  private void enqueueStartup(final VideoPlayerView playerView, final String videoUrl) {
    commandQueue.addCommands(Arrays.asList(
        new AlignmentModel(playerView, this),
        new UiModel(playerView, videoUrl, this),
        new PropertyWrapper(playerView, this),
        new StartCommand(playerView, this)
    ));
  }

  private void enqueueTeardown() {
    // Works like dispatchRelease, but INITIALIZED through PAUSED add LongArrayHandler first, and
    // SETTING_DATA_SOURCE and DATA_SOURCE_SET also fall into the BrandConfigProvider branch.
    // STARTED therefore queues four commands.
    switch (state) {
      case IDLE:
        break;
      case INITIALIZED:
      case PREPARING:
      case PREPARED:
      case STARTING:
      case STARTED:
      case PAUSING:
      case PAUSED:
        commandQueue.addCommand(new LongArrayHandler(videoPlayerView, this));
      case SETTING_DATA_SOURCE:
      case DATA_SOURCE_SET:
      case STOPPING:
      case STOPPED:
      case ERROR:
      case PLAYBACK_COMPLETED:
        commandQueue.addCommand(new BrandConfigProvider(videoPlayerView, this));
      case RESETTING:
      case RESET:
        commandQueue.addCommand(new ReleaseCommand(videoPlayerView, this));
      case RELEASING:
      case RELEASED:
        commandQueue.addCommand(new command.AppComponent(videoPlayerView, this));
        break;
      case END:
        throw new RuntimeException("unhandled " + state);
      default:
        break;
    }
  }

  /**
   * The prepared, buffering, size and stopped callbacks leave state unchanged.
   */
  @Override
  public void onVideoPreparedMainThread() {

  }

  @Override
  public void onBufferingUpdateMainThread(int progressPercentage) {

  }

  @Override
  public void onVideoSizeChangedMainThread(int width, int height) {

  }

  @Override
  public void onVideoCompletionMainThread() {
    state = PlayerState.PLAYBACK_COMPLETED;
  }

  @Override
  public void onErrorMainThread(int what, int extra, String error, MediaPlayerWrapper.State type) {
    state = PlayerState.ERROR;
  }

  @Override
  public void onVideoStoppedMainThread() {

  }

  @Override
  public PlayerState getState() {
    return state;
  }

  @Override
  public void setState(VideoPlayerView playerView, PlayerState state) {
    // Stores only the state; playerView is not read here.
    this.state = state;
  }

  @Override
  public void setDataSource(ProductDetailEvent event, VideoPlayerView playerView) {
    // Records the view that later teardown commands use, then tells the listener that the source
    // changed.
    this.videoPlayerView = playerView;
    listener.onSourceChanged(event);
  }
}
