// Stand-in for the ExoPlayer library's Timeline.
package com.google.android.exoplayer2;

public class Timeline {
}
