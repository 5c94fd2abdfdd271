/*
 * No-argument function returning the activity's view-model store, read anew on each call.
 */
package app.fullscreen;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final FullscreenRendererActivity this$0;

	public ViewModelStoreProvider(FullscreenRendererActivity this$0) {
		super(0);
		this.this$0 = this$0;
	}

	@Override
	public Object invoke() {
		return this.this$0.getViewModelStore();
	}
}
