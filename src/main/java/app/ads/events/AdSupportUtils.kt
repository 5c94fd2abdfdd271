/*
 * Declares a class that only its own code can instantiate.
 */
package app.ads.events

class AdSupportUtils private constructor()
