/*
 * Because this class is sealed, its subclasses must sit in this package and module.
 */
package app.toothbrush2

import app.gameoptions.BaseItem

sealed class ToothBrushOptionBase : BaseItem()
