package talbevio

/**
 * The TalbeVio news ad that the ad manager is built with. It carries no members, as no caller
 * reads any.
 */
class TalbeVioAd
