package com.a11.compliance.core.data.internal.persistence.model;

/**
 * One subject preference, as reported in the preference-collection analytics event (keyed by its
 * name there). No caller reads any of its parts, so it carries none.
 */
public final class SubjectPreference {
}
