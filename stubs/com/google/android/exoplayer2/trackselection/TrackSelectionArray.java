// Stand-in for the ExoPlayer library's TrackSelectionArray.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
