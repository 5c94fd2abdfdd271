package ads.inventory;

/**
 * The app's ad inventory as handed to the ad display tasks; the ad manager is one.
 */
public interface Inventory {
}
