package app.roulette.ui;

/**
 * Told when a spin of the roulette wheel starts; the roulette view takes its RouletteView as one.
 */
public interface SpinStartedListener
{
}
