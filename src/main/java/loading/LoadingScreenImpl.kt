/*
 * Lays a loading screen over the activity's content and takes it away again. The layout is
 * inflated once, on first use of binding, so every show and hide works on the same views; isShown
 * follows those two calls.
 */
package loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.loading.LoadingScreenBinding
import com.ixtenix.felis.loadingscreen.LoadingScreen
import com.ixtenix.felis.loadingscreen.R
import com.ixtenix.felis.loadingscreen.core.ui.OutlineTextView
import com.ixtenix.felis.loadingscreen.core.ui.ProgressBarView
import kotlinx.coroutines.CoroutineScope

/**
 * The loading screen laid over the activity's content; its work runs in the activity's scope.
 */
class LoadingScreenImpl(private val activity: FragmentActivity) : LoadingScreen {

    val scope: CoroutineScope
        get() = activity.lifecycleScope

    /**
     * Whether the screen is laid over the activity's content, between show and hide.
     */
    var isShown = false
        private set

    val binding: LoadingScreenBinding by lazy {
        // Inflated with no parent and not attached, so show gives the root match-parent params
        // when it adds it.
        val root = LayoutInflater.from(activity).inflate(R.layout.loading_screen, null, false) as ConstraintLayout
        LoadingScreenBinding(
            root,
            root.findViewById<ImageView>(R.id.loadingLogo),
            root.findViewById<ImageView>(R.id.loadingBackground),
            root.findViewById<ImageView>(R.id.loadingIcon),
            root.findViewById<ImageView>(R.id.loadingOverlay),
            root.findViewById<OutlineTextView>(R.id.loadingTitle),
            root.findViewById<ProgressBarView>(R.id.loadingProgress),
        )
    }

    override fun show() {
        val root = binding.root
        // A root that already has a parent is not added again, as addView throws for a view with a
        // parent; a second show only sets the flag.
        if (root.parent == null) {
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(
                root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
        }
        isShown = true
    }

    /**
     * Before any show this still inflates the layout, then finds no parent and removes nothing.
     */
    override fun hide() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        isShown = false
    }
}
