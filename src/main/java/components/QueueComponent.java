/*
 * Another member-less Component subtype, used only as a type tag.
 */
package components;

public interface QueueComponent extends Component {
}
