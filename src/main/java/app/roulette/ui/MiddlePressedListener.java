package app.roulette.ui;

/**
 * A listener the roulette view takes for a press on the wheel's middle; the view keeps none, so none is called.
 */
public interface MiddlePressedListener
{
}
