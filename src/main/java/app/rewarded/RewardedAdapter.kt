package app.rewarded

/**
 * A rewarded ad as ProviderFactory kind 4 takes it; its implementation is [RewardedAdapterImpl].
 */
interface RewardedAdapter
