package app.billing2

/**
 * The player's paid status as the billing component hands it out; PaidUserManager keeps it.
 */
interface PaidUserStore
