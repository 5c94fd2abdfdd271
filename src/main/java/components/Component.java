package components;

/**
 * A part of the app built at start-up; ComponentsProvider and RequestManager collect them in
 * arrays and lists.
 */
public interface Component {
}
