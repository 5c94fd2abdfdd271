package control;

/**
 * The player control that a playback session reports to and that the surface host hands its
 * render surface to once the surface is ready.
 */
public interface PlayerControl {
}
