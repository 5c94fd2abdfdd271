package cast

/**
 * The player screen's cast control. The screen holds it only as this type and reaches the
 * session through CastSessionController.
 */
interface CastController
