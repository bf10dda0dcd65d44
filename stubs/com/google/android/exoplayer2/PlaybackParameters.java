// Stand-in for the ExoPlayer library's PlaybackParameters.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
