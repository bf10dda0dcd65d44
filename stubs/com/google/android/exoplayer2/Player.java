// Stand-in for the ExoPlayer library's Player and its event listener type.
package com.google.android.exoplayer2;

public interface Player {
    interface EventListener {
    }
}
