/*
 * A Component subtype that declares nothing beyond Component itself.
 */
package components;

public interface PrimaryComponent extends Component {
}
