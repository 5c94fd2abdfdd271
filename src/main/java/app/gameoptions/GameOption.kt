package app.gameoptions

import com.ixtenix.talkingginger.R

/**
 * One row of the options list. id tells rows apart between updates, priority orders them, and
 * clickAction runs when the row is clicked. removeHR hides the row's divider line. Each kind of row
 * has its own layout (see ItemType).
 */
sealed class GameOption {
    abstract val id: Int
    abstract val name: String
    abstract val clickAction: Action
    abstract val priority: Int
    abstract val removeHR: Boolean

    /** Drawable shown beside the text, or null for none. */
    open val icon: Int?
        get() = null

    /** A row of a single-choice list; the chosen one is shown selected. */
    data class SelectableOption(
        override val id: Int,
        override val name: String,
        override val clickAction: Action,
        override val priority: Int,
        @JvmField val selected: Boolean,
        override val removeHR: Boolean = false
    ) : GameOption()

    /** A row with a check mark that shows whether the setting is on. */
    data class CheckboxOption(
        override val id: Int,
        override val name: String,
        override val clickAction: Action,
        override val priority: Int,
        @JvmField val checked: Boolean,
        override val removeHR: Boolean = false
    ) : GameOption()

    /** A row that opens a link; it shows the link icon. */
    data class LinkButtonOption(
        override val id: Int,
        override val name: String,
        override val clickAction: Action,
        override val priority: Int,
        override val removeHR: Boolean = false
    ) : GameOption() {
        override val icon: Int
            get() = R.drawable.gameoptions_icon_link
    }

    /** A button row with its own drawable. */
    data class StylizedButtonOption(
        override val id: Int,
        override val name: String,
        override val clickAction: Action,
        override val priority: Int,
        @JvmField val iconRes: Int,
        override val removeHR: Boolean = false
    ) : GameOption()

    companion object {
        /**
         * A button row in the form a game's own options write it: a StylizedButtonOption whose
         * priority is its id, as the provider's own rows have. [iconId] numbers one of the games'
         * own button icons (no resource has so small an id); BUTTON_ICONS gives its drawable.
         */
        @Suppress("FunctionName")
        fun Button(id: Int, name: String, listener: Action, iconId: Int): GameOption =
            StylizedButtonOption(id, name, listener, id, BUTTON_ICONS.getValue(iconId))

        /** The games' own button icons by number: 300, the toothbrush timer's. */
        private val BUTTON_ICONS = mapOf(300 to R.drawable.gameoptions_icon_timer)
    }
}
