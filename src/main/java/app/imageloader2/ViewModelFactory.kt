/*
 * Adapts a plain provider function into a ViewModelProvider.Factory.
 */
package app.imageloader2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactory(@JvmField val provider: () -> Any?) : ViewModelProvider.Factory {
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so the provider must return an instance of modelClass.
        return provider.invoke() as T
    }
}
