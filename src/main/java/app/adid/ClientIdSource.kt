package app.adid

/**
 * An advertising id source picked by [kind]: kind 0 is the one the GOOGLE mode uses, kind 1 the one
 * the HUAWEI mode uses; AUTO tries kind 1, then the header source, then kind 0.
 */
class ClientIdSource(@JvmField val kind: Int) : IdSource
