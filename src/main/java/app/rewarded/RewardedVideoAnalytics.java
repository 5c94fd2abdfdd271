package app.rewarded;

/**
 * The rewarded-video offer as the analytics see it. The game sets its name, amount, category and
 * count when it starts; the offer bubble counts each showing in shownCount and logs it with id as
 * the source.
 */
public final class RewardedVideoAnalytics {
    public String name;
    public long amount;
    public String category;
    public long count;
    public String id;
    public long shownCount;
}
