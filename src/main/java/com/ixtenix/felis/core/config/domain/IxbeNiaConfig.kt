package com.ixtenix.felis.core.config.domain

/**
 * The game wall's config. The layout comes from the app's asset; the rest has its defaults unless
 * the remote config says otherwise.
 */
data class IxbeNiaConfig(
    @JvmField val subtitleVisible: Boolean = true,
    @JvmField val titleVisible: Boolean = true,
    @JvmField val iconVisible: Boolean = true,
    @JvmField val title: String? = null,
    @JvmField val backgroundUrl: String? = null,
    @JvmField val layout: List<LayoutSetting>? = null,
    @JvmField val autoPlayVideo: Boolean = true,
    @JvmField val rows: Int = 0,
    @JvmField val offers: List<Offer>? = null,
    @JvmField val moreGamesUrl: String? = null,
    @JvmField val columns: Int = 0,
    @JvmField val refreshIntervalSeconds: Int = 0,
    @JvmField val scrollEnabled: Boolean = true,
)
