package parser

/**
 * The VAST XML parser handed to the renderer's controller; the controller reads none of its
 * members.
 */
class VastXmlContentParser
