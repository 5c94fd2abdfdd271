/*
 * Two ad kinds, each carrying a mutable castEnabled flag.
 */
package app.media;

public enum CastAdType {
   IMA,
   CHROMECAST;

   /**
    * Enum constants are single instances, so this flag is shared by all users; it starts false.
    */
   public boolean castEnabled;
}
