/*
 * Callback handed the loaded product list, typed only as a raw List.
 */
package billing;

import java.util.List;

public interface ProductListListener {
    void onProductsLoaded(List list);
}
