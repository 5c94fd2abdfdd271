package view.size;

/**
 * One dimension of a {@link Size}: a number of {@link Pixels}, or {@link WrapContent} when the
 * view wraps its content and the size is not fixed.
 */
public interface BuyInterface {
}
