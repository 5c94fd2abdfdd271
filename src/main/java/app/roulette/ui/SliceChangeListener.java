package app.roulette.ui;

/**
 * A listener the roulette view takes for a change of the slice under the pointer; the view keeps none, so none is called.
 */
public interface SliceChangeListener
{
}
