package receivers

import app.image.BuyInterface

/**
 * The game's callbacks told once a screen's work is done, one per [kind]. Kind 11 is the game's
 * answer to the shared image loader's memory being cleared when the navigation closes.
 */
class ReceiverAction(val kind: Int) : BuyInterface {
    override fun onCleared() {
        when (kind) {
            // No file shows what the game does once the image memory is cleared.
            11 -> {}
        }
    }
}
