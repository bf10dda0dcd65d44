/*
 * Holds ten static notify methods, one per player event listener callback. Each takes the listener
 * first and that event's arguments after it. Every body is empty, so calling any of them has no
 * effect and never touches the listener or its arguments.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Empty static counterparts of {@link Player.EventListener} callbacks.
 */
public final class EventNotifier {

  public static void notifyShuffleModeChanged(Player.EventListener listener, boolean value) {}

  public static void notifyRepeatModeChanged(Player.EventListener listener, int value) {}

  /**
   * Both the play-when-ready flag and the int are passed separately and both are ignored.
   */
  public static void notifyPlayerStateChanged(Player.EventListener listener, boolean playWhenReady, int value) {}

  public static void notifyLoadingChanged(Player.EventListener listener, boolean value) {}

  public static void notifyTracksChanged(Player.EventListener listener, TrackGroupArray trackGroups, TrackSelectionArray trackSelector) {}

  /**
   * Takes the new timeline, a manifest object and an int, none of which is used.
   */
  public static void notifyTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest, int value) {}

  public static void notifyPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters playbackParameters) {}

  public static void notifyPlayerError(Player.EventListener listener, ExoPlaybackException error) {}

  public static void notifyPositionDiscontinuity(Player.EventListener listener, int value) {}

  /**
   * The only method whose sole argument is the listener.
   */
  public static void notifySeekProcessed(Player.EventListener listener) {}
}
