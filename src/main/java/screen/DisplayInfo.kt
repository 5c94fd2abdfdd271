package screen

/**
 * The display layout the configuration reports; [rect] is null when it gives none.
 */
data class DisplayInfo(val rect: DisplayRect?)
