package com.ixtenix.felis.ui.dialog

import app.dialog.BindingDialogFragment

/**
 * The Felis dialogs' base under the name the feature modules use; it is the one base class of
 * app.dialog, which inflates the subclass's binding and shows it in a plain, untitled window.
 */
typealias BaseDialogFragment<VB> = BindingDialogFragment<VB>
