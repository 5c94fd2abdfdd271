/*
 * Declares a marker annotation with no members, targets or explicit retention.
 */
package com.ixtenix.talkingfriends

annotation class FriendsAPI
