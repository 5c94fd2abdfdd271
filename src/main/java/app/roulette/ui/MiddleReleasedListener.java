package app.roulette.ui;

/**
 * A listener the roulette view takes for a release of the wheel's middle; the view keeps none, so none is called.
 */
public interface MiddleReleasedListener
{
}
