/*
 * Button config with no fields beyond ButtonConfig. ButtonAdStrategy builds it for kinds 0 and 1.
 */
package promo.auto;

import app.news.ButtonConfig;

public final class PlainAdContent extends ButtonConfig {
}
