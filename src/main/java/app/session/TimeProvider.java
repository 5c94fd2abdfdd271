package app.session;

/**
 * The app session as its users see it: it is handed around under this type and cast to Session
 * where the listeners are needed.
 */
public interface TimeProvider {
}
