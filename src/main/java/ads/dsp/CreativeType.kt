package ads.dsp

/**
 * Kind of creative a bid carries; key is the value of the "type" field in the bid's prebid ext.
 */
enum class CreativeType(val key: String) {
    MRAID("mraid"),
    VAST("vast");

    companion object {
        @JvmField
        val all: List<CreativeType> = values().toList()
    }
}
