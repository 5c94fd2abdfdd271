// Stand-in for one of JW Player's events under its shrinker name O4.V_2: the project only casts to
// it when it posts the event on to a listener (app.coroutines.MultiTask), so it is a plain type.
package O4;

public final class V_2 {
}
