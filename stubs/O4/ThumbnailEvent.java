// Stand-in for JW Player's ThumbnailEvent: a plain value that the player hands to its listeners
// (P4); its listeners read nothing from it.
package O4;

public final class ThumbnailEvent {
}
