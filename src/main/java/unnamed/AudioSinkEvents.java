/*
 * Four static callbacks with empty bodies accept audio sink initialization, underrun, session id
 * and output device events. Calling them has no effect and keeps no state.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

/**
 * No-op handlers for audio sink events.
 */
public final class AudioSinkEvents {

  public static void onAudioSinkInitialized(AudioSink audioSink) {

  }

  public static void onAudioSinkUnderrun(AudioSink audioSink, long bufferSize) {

  }

  public static void onAudioSessionIdChanged(AudioSink audioSink, PlayerId playerId) {

  }

  public static void onAudioDeviceChanged(AudioSink audioSink, AudioDeviceInfo deviceInfo) {

  }
}
