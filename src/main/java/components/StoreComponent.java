/*
 * A Component subtype that adds no methods or fields.
 */
package components;

public interface StoreComponent extends Component {
}
