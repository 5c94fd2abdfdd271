package billing;

/**
 * The price a product was bought for.
 */
public interface Price {
}
