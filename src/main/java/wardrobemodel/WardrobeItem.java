package wardrobemodel;

/**
 * An item of the wardrobe, as WardrobeItemView hands it out. Its users name no member of it.
 */
public class WardrobeItem {
}
