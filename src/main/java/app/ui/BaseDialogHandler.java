/*
 * Final subclass of VideoPlayerHolder that adds nothing to it.
 */
package app.ui;

import com.ixtenix.talkingfriends.VideoPlayerHolder;

public final class BaseDialogHandler extends VideoPlayerHolder {
}
