/*
 * Checks the defaults of a config built with no settings: refresh every 3,600,000 ms (one hour),
 * retry after 60,000 ms (one minute), and an empty getEventTrackingEids result.
 */
package com.ixtenix.inventory.navidad.o7.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NavidAdConfigTest {
    @Test
    public void theBuilderRefreshesHourlyAndRetriesAfterAMinute() {
        NavidAdConfig config = NavidAdConfig.builder().build();

        assertEquals(Long.valueOf(3_600_000L), config.getRefreshIntervalMilliseconds());
        assertEquals(Long.valueOf(60_000L), config.getRetryIntervalMilliseconds());
        assertTrue(config.getEventTrackingEids().isEmpty());
    }
}
