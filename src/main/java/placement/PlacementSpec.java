package placement;

/**
 * What a display strategy asks of the stored ad units it picks from. The best-rank strategy
 * (ad.display.AdBestRankDisplay) makes a new one for each request and sets no terms of its own.
 */
public final class PlacementSpec {
}
