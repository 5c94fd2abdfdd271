package billing;

/**
 * Told when the player's paid status changes.
 */
public interface PaidUserListener {
    void onStatusChanged(boolean isPaidUser);
}
