/*
 * Holds a bid request whose object nodes are kept as string-keyed maps and whose list fields are
 * kept as string sets, with JSON names mapped through Moshi. The NodeType overload of mergeWith
 * deep-merges a map into one of seven map fields through mergeNodes. The SetType overload unions a
 * set into one of seven set fields. Both replace the field with a new object rather than editing
 * the old one, and they leave the remaining scalar and impression fields alone.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ads.dsp.NodeType
import ads.dsp.SetType

/**
 * RTB bid request.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RtbRequest(
    var id: String? = null,
    var test: Int? = null,
    @Json(name = "tmax") var maxExchangeTimeMillis: Int? = null,
    var app: MutableMap<String, @JvmWildcard Any?>? = null,
    var device: MutableMap<String, @JvmWildcard Any?>? = null,
    @Json(name = "ext") var extension: MutableMap<String, @JvmWildcard Any?>? = null,
    @Json(name = "imp") var impressions: List<Impression>? = null,
    var user: MutableMap<String, @JvmWildcard Any?>? = null,
    @Json(name = "regs") var regulations: MutableMap<String, @JvmWildcard Any?>? = null,
    var source: MutableMap<String, @JvmWildcard Any?>? = null,
    @Json(name = "site") var site: MutableMap<String, @JvmWildcard Any?>? = null,
    @Json(name = "at") var auctionType: Int? = null,
    @Json(name = "wseat") var seatsWhiteList: Set<String>? = null,
    @Json(name = "bseat") var seatsBlackList: Set<String>? = null,
    @Json(name = "allimps") var allImpressions: Int? = null,
    @Json(name = "cur") var allowedCurrencies: Set<String>? = null,
    @Json(name = "wlang") var languageWhiteList: Set<String>? = null,
    @Json(name = "bcat") var blockedCategories: Set<String>? = null,
    @Json(name = "badv") var blockedAdvertisersByDomain: Set<String>? = null,
    @Json(name = "bapp") var blockedApplications: Set<String>? = null
) {

    /**
     * Merges [newNode] into [node]; nested maps are merged recursively, other values overwrite.
     */
    private fun mergeNodes(
        node: MutableMap<String, @JvmWildcard Any?>?,
        newNode: Map<String, @JvmWildcard Any?>?
    ): MutableMap<String, @JvmWildcard Any?>? {
        // A null or empty node is swapped for a fresh map only when there is something to add. A
        // null node merged with a null or empty newNode stays null, so nothing is set and null is
        // returned.
        val mutableNode = if (node.isNullOrEmpty() && !newNode.isNullOrEmpty()) {
            mutableMapOf()
        } else {
            node
        }

        newNode?.let {
            it.forEach { entry ->
                val value = entry.value
                // A nested map merges into a mutable copy of the existing value at that key, or
                // into an empty map if that value is missing or not a map. For example,
                // {"geo":{"lat":1}} merged with {"geo":{"lon":2},"ip":"x"} gives
                // {"geo":{"lat":1,"lon":2},"ip":"x"}.
                if (value is Map<*, *>) {
                    mutableNode?.set(
                        entry.key,
                        mergeNodes(
                            (mutableNode?.get(entry.key) as? Map<String, Any?>
                                ?: emptyMap()).toMutableMap(),
                            value as? Map<String, Any?>
                                ?: emptyMap()
                        ) as Any
                    )
                } else {
                    // Scalars, lists and nulls overwrite the old value, and a null value is still
                    // stored under its key.
                    mutableNode?.set(entry.key, value)
                }
            }
        }
        return mutableNode
    }

    internal fun mergeWith(type: NodeType, newNode: Map<String, @JvmWildcard Any?>?) {
        when (type) {
            NodeType.APP -> {
                // The field is copied before merging and the result is copied again, so the map
                // instance the field held before is never mutated.
                app = mergeNodes(app?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.USER -> {
                user = mergeNodes(user?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.SITE -> {
                site = mergeNodes(site?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.DEVICE -> {
                device = mergeNodes(device?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.SOURCE -> {
                source = mergeNodes(source?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.REGULATIONS -> {
                regulations = mergeNodes(regulations?.toMutableMap(), newNode)?.toMutableMap()
            }
            NodeType.EXTENSION -> {
                extension = mergeNodes(extension?.toMutableMap(), newNode)?.toMutableMap()
            }
        }
    }

    /**
     * Forms the union of both sets, and either may be null. The result is null when the union is
     * empty, so {"USD"} with null gives {"USD"}, while null with an empty set gives null.
     */
    private fun mergeWith(thisSet: Set<String>?, otherSet: Set<String>?): Set<String>? {
        val newSet = mutableSetOf<String>()

        thisSet?.let(newSet::addAll)
        otherSet?.let(newSet::addAll)

        return if (newSet.isEmpty()) {
            null
        } else {
            newSet.toSet()
        }
    }

    /**
     * Each branch replaces its field with the union, so values are only added, never removed, and
     * an empty result clears the field to null.
     */
    internal fun mergeWith(type: SetType, newNode: Set<String>?) {
        when (type) {
            SetType.ALLOWED_CURRENCY -> allowedCurrencies = mergeWith(allowedCurrencies, newNode)

            SetType.BLOCKED_CATEGORIES -> blockedCategories = mergeWith(blockedCategories, newNode)

            SetType.LANGUAGE_WHITE_LIST -> languageWhiteList =
                    mergeWith(languageWhiteList, newNode)

            SetType.BLOCKED_APPLICATIONS -> blockedApplications =
                    mergeWith(blockedApplications, newNode)

            SetType.BLOCKED_ADVERTISERS_BY_DOMAIN -> blockedAdvertisersByDomain =
                    mergeWith(blockedAdvertisersByDomain, newNode)

            SetType.SEATS_WHITE_LIST -> seatsWhiteList = mergeWith(seatsWhiteList, newNode)

            SetType.SEATS_BLACK_LIST -> seatsBlackList = mergeWith(seatsBlackList, newNode)
        }
    }
}
