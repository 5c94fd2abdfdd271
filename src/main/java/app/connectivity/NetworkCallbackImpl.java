/*
 * Receives Android network callbacks and forwards availability and loss to one owner, chosen by
 * kind at construction. Availability is forwarded only when the owner's own check says connected
 * or available. lastNetwork records the last network forwarded or lost, so repeated capability
 * changes for that network are dropped. Losses bypass those checks.
 */
package app.connectivity;

import Nd.s;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import filelogging.FileLogger;
import filelogging.LoggingConfig;
import networkstate.NetworkStateHolder;
import registry.Logger;

/**
 * Shared network callback: kind 0 reports to a {@link NetworkMonitor},
 * any other kind to a {@link NetworkStateHolder}.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    /**
     * Holds the last network passed on as available, or the last network lost. Only
     * onCapabilitiesChanged compares against it, while onAvailable forwards regardless of it.
     */
    public Network lastNetwork;
    /**
     * Kind 0 requires owner to be a NetworkMonitor, and any other kind a NetworkStateHolder. A
     * mismatch fails with ClassCastException in the first callback.
     */
    public final int kind;
    public final Object owner;

    public NetworkCallbackImpl(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                s.f(network, "network");
                Logger logger = ConnectivityLogs.logger;
                network.toString();
                NetworkMonitor monitor = (NetworkMonitor) this.owner;
                // The cached state is cleared before reading, so isConnected reflects the network
                // that just arrived.
                monitor.clearConnectivityStateCache();
                // When not connected, lastNetwork stays unchanged, so the same network can still
                // be reported later. For example, onAvailable(A) while disconnected forwards
                // nothing. Then onCapabilitiesChanged(A), once connected, finds that A differs
                // from lastNetwork and forwards it.
                if (monitor.getConnectivityState().isConnected) {
                    this.lastNetwork = network;
                    monitor.onNetworkAvailable();
                    break;
                }
                break;
            default:
                s.f(network, "network");
                NetworkStateHolder holder = (NetworkStateHolder) this.owner;
                String message = "Network available, isNetworkAvailable: " + holder.isNetworkAvailable();
                s.f(message, "message");
                // When logging is enabled, LoggingConfig.fileLogger must be set. Otherwise throw
                // null raises a NullPointerException, and the callback never reaches the owner.
                if (LoggingConfig.enabled) {
                    FileLogger fileLogger = LoggingConfig.fileLogger;
                    if (fileLogger == null) {
                        s.m("fileLogger");
                        throw null;
                    }
                    fileLogger.log(message);
                }
                // Unlike kind 0, no cache is cleared first, and the holder's answer is used as
                // returned.
                if (holder.isNetworkAvailable()) {
                    this.lastNetwork = network;
                    holder.onNetworkAvailable();
                }
                break;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                s.f(network, "network");
                s.f(networkCapabilities, "networkCapabilities");
                NetworkMonitor monitor = (NetworkMonitor) this.owner;
                // Only a cached disconnected state is discarded. A connected state stays cached
                // across capability changes, while a disconnected one is read again, so a network
                // that gains connectivity is noticed.
                if (!monitor.getConnectivityState().isConnected) {
                    monitor.clearConnectivityStateCache();
                }
                // A network already forwarded or lost is skipped, so repeated capability updates
                // for the same network report nothing.
                if (!network.equals(this.lastNetwork)) {
                    if (monitor.getConnectivityState().isConnected) {
                        Logger logger = ConnectivityLogs.logger;
                        network.toString();
                        this.lastNetwork = network;
                        monitor.onNetworkAvailable();
                        break;
                    }
                }
                break;
            default:
                s.f(network, "network");
                s.f(networkCapabilities, "networkCapabilities");
                if (!network.equals(this.lastNetwork)) {
                    NetworkStateHolder holder = (NetworkStateHolder) this.owner;
                    boolean available = holder.isNetworkAvailable();
                    // Here the log line is written only when the change is forwarded, and the same
                    // fileLogger precondition applies.
                    if (available) {
                        String message = "Network capability change, isNetworkAvailable: " + holder.isNetworkAvailable();
                        s.f(message, "message");
                        if (LoggingConfig.enabled) {
                            FileLogger fileLogger = LoggingConfig.fileLogger;
                            if (fileLogger == null) {
                                s.m("fileLogger");
                                throw null;
                            }
                            fileLogger.log(message);
                        }
                        this.lastNetwork = network;
                        holder.onNetworkAvailable();
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Losses are always forwarded, with no isConnected or availability check.
     */
    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                s.f(network, "network");
                Logger logger = ConnectivityLogs.logger;
                network.toString();
                NetworkMonitor monitor = (NetworkMonitor) this.owner;
                monitor.clearConnectivityStateCache();
                // Recording the lost network means later capability changes for it are ignored
                // until another network is forwarded or onAvailable reports it again.
                this.lastNetwork = network;
                monitor.onNetworkLost();
                break;
            default:
                s.f(network, "network");
                NetworkStateHolder holder = (NetworkStateHolder) this.owner;
                String message = "Network lost, isNetworkAvailable: " + holder.isNetworkAvailable();
                s.f(message, "message");
                if (LoggingConfig.enabled) {
                    FileLogger fileLogger = LoggingConfig.fileLogger;
                    if (fileLogger == null) {
                        s.m("fileLogger");
                        throw null;
                    }
                    fileLogger.log(message);
                }
                this.lastNetwork = network;
                holder.onNetworkLost();
                break;
        }
    }
}
