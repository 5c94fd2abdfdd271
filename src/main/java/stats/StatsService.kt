package stats

/**
 * The Retrofit API of the video gallery's statistics service.
 */
interface StatsService
