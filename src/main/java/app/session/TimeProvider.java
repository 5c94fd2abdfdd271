package app.session;

/**
 * The app session as its users see it: it is handed around under this type and cast to Session
 * where the listeners are needed. It is the Felis component's time provider (app.time.TimeProvider),
 * which the permission store takes from the component and casts to this type.
 */
public interface TimeProvider extends app.time.TimeProvider {
}
