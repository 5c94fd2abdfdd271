package ads.banner

/**
 * The default banner's posted container task: the preloader builds it as AdContainer builds its
 * display tasks (the container and an action code) and posts it on the container's task queue.
 */
typealias FetchBannerTask = ad.display.AdDisplayTask
