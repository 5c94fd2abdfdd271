package video.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told the id of the playlist item the user tapped.
 */
public interface PlaylistClickListener extends Function1<String, Unit> {
}
