/*
 * A Component subtype that adds no members of its own.
 */
package components;

public interface ExtraComponent extends Component {
}
