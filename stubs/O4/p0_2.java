// Stand-in for one of JW Player's events under its shrinker name O4.p0_2: the project only casts to
// it when it posts the event on to a listener (app.coroutines.MultiTask), so it is a plain type.
package O4;

public final class p0_2 {
}
