package services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The implementations found for one service type, in the order they were found.
 */
public final class ServiceList {
    public final List services;

    private ServiceList(List services) {
        this.services = services;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach this one.
     */
    public static ServiceList of(List services) {
        return new ServiceList(Collections.unmodifiableList(new ArrayList(services)));
    }
}
