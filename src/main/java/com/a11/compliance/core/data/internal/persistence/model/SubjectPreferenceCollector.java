package com.a11.compliance.core.data.internal.persistence.model;

import java.util.Map;

/**
 * One preference collector (consent tool) of the stored compliance config: its id (e.g.
 * "consent_tcf20"), the version and url of its web bundle, and its own config values (e.g. "pV",
 * the TCF policy version).
 */
public final class SubjectPreferenceCollector {
    public final String id;
    public final String version;
    public final String url;
    public final Map<String, Object> config;

    public SubjectPreferenceCollector(String id, String version, String url, Map<String, Object> config) {
        this.id = id;
        this.version = version;
        this.url = url;
        this.config = config;
    }
}
