package components;

/**
 * A component that RequestManager also keeps in its pending list.
 */
public interface TrackedComponent extends Component {
}
