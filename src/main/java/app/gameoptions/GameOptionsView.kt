package app.gameoptions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppLifecycleTracker
import app.coroutines.isChinaGeneral
import app.dispatch3.UrlOpener
import app.game.config.GameConfigLoader
import app.gui.BannerLocation
import app.holder.DisplayUtils
import app.insets.ActivityComponents
import app.insets.InsetsController
import app.statemachine.StateMachine
import app.ui.binding2.CardBinding
import app.ui.binding2.RecyclerBinding
import app.ui.binding2.WebViewContentBinding
import com.ixtenix.felis.core.info.AppBuildType
import com.ixtenix.talkingginger.R
import com.ixtenix.talkingginger.TalkingGingerApplication
import felis.di.ServiceLocator
import registry.Logger2

open class GameOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val logger = Logger2.getInstance("GameOptionsView")

    /**
     * Subclasses can override this to space the items. It is read only when showOptions first
     * creates the recycler, so a value that changes later is never applied.
     */
    open val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    @JvmField
    var uiStateManager: StateMachine? = null

    var settings: List<GameOption> = emptyList()
        set(value) {
            // submitList compares the new list with the old one through ItemDiffCallback.INSTANCE,
            // so only the changed rows are rebound.
            field = value
            gameOptionsAdapter.submitList(value)
        }

    /**
     * Without this JvmName the property getter would also compile to getBinding() and clash on the
     * JVM with the explicit getBinding() below.
     */
    @get:JvmName("getCardBinding")
    val binding: CardBinding = CardBinding.inflate(LayoutInflater.from(context), this)
    open val gameOptionsAdapter: OptionsAdapter = OptionsAdapter(ItemDiffCallback.INSTANCE)
    /**
     * Stays null until the first showOptions call. While it is null, the back button takes the
     * state-machine path.
     */
    var menuContentBinding: RecyclerBinding? = null
    var webViewContentBinding: WebViewContentBinding? = null

    /**
     * The insets controller is looked up again on every access, so each read gets the current safe
     * area of the main activity.
     */
    private val activityComponents: InsetsController
        get() = ActivityComponents.from(TalkingGingerApplication.getMainActivity())

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.background, null))

        binding.closeButton.setOnClickListener(OptionClickListener(this, 0))

        binding.backButton.setOnClickListener {
            // The comparison with false makes a null grid fall through to the else branch, so this
            // branch runs only while a grid exists but is hidden.
            if (menuContentBinding?.gridView?.isVisible == false) {
                menuContentBinding?.gridView?.isVisible = true
                webViewContentBinding?.webView?.apply {
                    stopLoading()
                    destroy()
                }
                // Clearing the reference stops showOptions from calling destroy on the same web
                // view a second time.
                webViewContentBinding = null
            } else {
                // This is an identity check against the shared game-only settings list. When that
                // list has exactly one entry, back runs that entry's click action instead of
                // firing a state-machine action.
                if (settings === DisplayUtils.gameOnlyTabSettingsScreen && gameOptionsAdapter.itemCount == 1) {
                    gameOptionsAdapter.currentList[0].clickAction.invoke()
                } else {
                    uiStateManager?.fireAction(StylizedButtonItem())
                }
            }
        }

        val versionsSharedPrefs = GameConfigLoader.prefs
        val uidPrefs = versionsSharedPrefs.getString("uH", null)
        // A UID stored under "uH" wins. A null or empty value falls back to uidRetriever.uid.
        binding.versionTitle.text = uidPrefs.takeUnless { it.isNullOrEmpty() }
            ?: (ServiceLocator.getComplianceState() as AppLifecycleTracker).uidRetriever.uid
        binding.nameText.setOnClickListener {
            binding.versionTitle.isVisible = !binding.versionTitle.isVisible
        }

        if ((ServiceLocator.getComplianceState() as AppLifecycleTracker).buildType != AppBuildType.RELEASE) {
            // This is registered only in non-release builds. It copies the shown UID without its
            // "UID: " prefix, and returning true marks the long press as handled.
            binding.versionTitle.setOnLongClickListener {
                UrlOpener.copyToClipboard(
                    binding.root.context,
                    (binding.versionTitle.text as String).replace("UID: ", "")
                )
                true
            }
        }

        // Consumes clicks so they don't reach the views underneath
        binding.overlayContainer.setOnClickListener { }

        // getText keeps the styling from the resource markup, including the URLSpans that the loop
        // below replaces.
        val copyrightPart1 = context.getText(R.string.about_copyright_part_1)
        val copyrightPart2 = context.getText(R.string.about_copyright_part_2)
        val companyName = context.getText(R.string.company_name)
        val companyNumberPart1 = context.getText(R.string.company_number_part1)
        val companyNumberPart2 = context.getText(R.string.company_number_part2)

        val builder = SpannableStringBuilder()
        if (isChinaGeneral(context)) {
            builder.append(companyNumberPart1)
            builder.append(companyNumberPart2)
            builder.append("\n")
        }
        builder.append("©").append(" ")
        // With every part present the result is "© part1 - part2 company". With an empty part1 it
        // is "© part2 company".
        if (copyrightPart1.isNotEmpty()){
            builder.append(copyrightPart1).append(" - ")
        }
        builder.append(copyrightPart2).append(" ")
        builder.append(companyName)
        // The loop walks a separate list, so removing spans from the builder does not disturb the
        // iteration.
        val urlSpanList :MutableList<URLSpan> = builder.getSpans(0, builder.length, URLSpan::class.java).toMutableList()
        for (span in urlSpanList){
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            val customClickableSpan = GameOptionsLinkSpan(this, span)
            // China builds keep a link only when its URL contains "beian". The original span is
            // removed either way, so any other link there becomes plain text.
            if (isChinaGeneral(context)){
                if (span.url.contains("beian")){
                    builder.setSpan(customClickableSpan, start, end, flags)
                }
            }else builder.setSpan(customClickableSpan, start, end, flags)
            builder.removeSpan(span)
        }
        with(binding.nameText) {
            text = builder
            // LinkMovementMethod is what sends taps on the text to the ClickableSpan replacements.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    fun setTitle(@StringRes titleId: Int) {
        binding.subtitleText.setText(titleId)
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    fun getCloseButton() : View{
        return binding.closeButton
    }
    fun getBinding():CardBinding{
        return binding
    }

    fun onBannerHeightChange(bannerHeight: Int,
                             bannerLocation: BannerLocation = BannerLocation.TOP) {
        val safeInsets = activityComponents.safeArea.value
        // For example, a safe top of 40 with a 100 px TOP banner gives a top padding of 140. Any
        // other location uses only the safe top. The padding is set, not added, so repeated calls
        // do not stack.
        val topBannerOffset = if (bannerLocation == BannerLocation.TOP)safeInsets.top+bannerHeight else safeInsets.top
        binding.cardLayout.updatePadding(top = topBannerOffset)
        // For a bottom banner, the button row's bottom padding becomes the banner height plus the
        // mixed-ad peek height.
        if (bannerLocation == BannerLocation.BOTTOM){
            binding.buttonRow.apply {
                setPadding(paddingLeft, paddingTop, paddingRight ,
                    bannerHeight + resources.getDimensionPixelSize(R.dimen.game_options_mixed_ad_peek_height))
            }
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val safeInsets = activityComponents.safeArea.value
        // The larger side inset is used on both sides to keep the layout symmetric. With left 0
        // and right 48, both sides get 48.
        val horizontalMargin = maxOf(safeInsets.left, safeInsets.right)

        // The inset is added to the margin currently set, not to a fixed base value.
        binding.backButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = binding.backButton.marginStart + horizontalMargin
        }
        binding.closeButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = binding.closeButton.marginEnd + horizontalMargin
        }
        binding.adContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = binding.adContainer.marginStart + horizontalMargin
            marginEnd = binding.adContainer.marginEnd + horizontalMargin
        }
    }

    fun setBackButtonVisible(visible: Boolean) {
        binding.backButton.run {
            // isInvisible keeps the button's space in the layout, and disabling it blocks clicks
            // while it is hidden.
            isInvisible = !visible
            isEnabled = visible
        }
    }

    fun showOptions(options: List<GameOption>, defaultPosition: Int? = null) {
        webViewContentBinding?.apply {
            webView.apply {
                stopLoading()
                destroy()
            }
            webViewContentBinding = null
        }
        // Each call with a position of 0 or more registers a new observer. A null or negative
        // position registers none.
        if (defaultPosition != null && defaultPosition >= DEFAULT_POSITION) {
            gameOptionsAdapter.registerAdapterDataObserver(
                GameOptionsObserver(
                    this,
                    defaultPosition
                )
            )
        }
        if (menuContentBinding == null) {
            // The recycler is inflated without a parent and then placed in the cleared adContainer
            // by hand.
            val optionsBinding = RecyclerBinding.inflate(LayoutInflater.from(context), null, false)

            binding.adContainer.run {
                removeAllViews()
                addView(optionsBinding.root)
            }

            with(optionsBinding.root) {
                adapter = gameOptionsAdapter
                itemDecoration?.let { addItemDecoration(it) }

            }

            menuContentBinding = optionsBinding
        }

        // The adapter is attached before this assignment, so the submitted list goes to a bound
        // recycler.
        settings = options

    }

    /**
     * The offset is (recycler height − height of the first fully visible item) / 2. For example,
     * with a height of 1000 and an item of 200 the offset is 400, so an item of similar height
     * sits centered. If no item is fully visible, 0 is used and the offset is half the height.
     */
    fun scrollToPositionCentered(position: Int) {

        menuContentBinding?.run {

            gridView.run {
                val firstVisibleView =
                    (layoutManager as LinearLayoutManager).findViewByPosition((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    ((measuredHeight - (firstVisibleView?.measuredHeight ?: 0)) / 2f).toInt()
                )
            }
        }

    }
}
