package ads.dsp

/**
 * The map nodes of an RTB request that config can merge into (see RtbRequest.mergeWith).
 */
enum class NodeType {
    APP,
    USER,
    SITE,
    DEVICE,
    SOURCE,
    REGULATIONS,
    EXTENSION
}
