/*
 * Ad kinds the app knows about; INTERSTITIAL is the only value.
 */
package unnamed;

public enum AdType {
    INTERSTITIAL
}
