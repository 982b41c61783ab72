package unnamed;

/**
 * Names ScreenReceiver's constructor for ScreenObserver, which passes null for it; it is never
 * made.
 */
public final class ScreenReceiverAccessor {
    private ScreenReceiverAccessor() {
    }
}
