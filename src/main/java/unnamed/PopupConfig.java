package unnamed;

/**
 * Animation lengths in ms; 0 takes the popup's own animation length, a negative value counts as 500.
 */
public class PopupConfig {
    public long showDuration;
    public long dismissDuration;
}
