package I0;

/**
 * Stand-in for a Bugsnag internal (shrinker name c): a configuration value passed on to the app
 * data.
 */
public class c {
}
