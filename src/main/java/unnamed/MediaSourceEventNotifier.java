/*
 * Offers one static method per kind of media source event, each taking a MediaSourceEventListener
 * plus the arguments that event carries. Every method body is empty, so a call returns at once
 * without touching the listener or any argument.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Empty handlers for media source events.
 */
public final class MediaSourceEventNotifier {

  /**
   * After the listener, each method's parameters follow the matching MediaSourceEventListener
   * callback: window index and period id first, then the event's load info or load data.
   */
  public static void notifyDownstreamFormatChanged(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      MediaLoadData mediaLoadData) {

  }

  public static void notifyLoadStarted(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  public static void notifyLoadCompleted(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  /**
   * Only the load error variant also takes the IOException and a flag telling whether the load was
   * canceled.
   */
  public static void notifyLoadError(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {

  }

  public static void notifyLoadCanceled(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {

  }

  public static void notifyUpstreamDiscarded(
      MediaSourceEventListener eventListener,
      int windowIndex,
      MediaSource.MediaPeriodId mediaPeriodId,
      MediaLoadData mediaLoadData) {

  }

}
