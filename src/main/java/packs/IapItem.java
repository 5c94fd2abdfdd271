package packs;

/**
 * One item of an IAP pack from the game config's "iapuPacks" list: the item's name (its currency,
 * e.g. "coins"), how many it gives and the optional text shown for that amount.
 */
public class IapItem {
    public String name;
    public int amount;
    public String amountText;
}
