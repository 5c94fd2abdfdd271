package wardrobemodel;

/**
 * An add-on of the wardrobe, as the add-on views list, sort and hand it out. Its users name no
 * member of it.
 */
public class WardrobeAddOnItem {
}
