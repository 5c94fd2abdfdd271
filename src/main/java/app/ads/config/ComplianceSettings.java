package app.ads.config;

/**
 * The settings the consent state allows (ConsentManager.getSettings); the share panels read the
 * sharing settings.
 */
public final class ComplianceSettings {
    public final SharingSettings sharingSettings;

    public ComplianceSettings(SharingSettings sharingSettings) {
        this.sharingSettings = sharingSettings;
    }

    public SharingSettings getSharingSettings() {
        return sharingSettings;
    }
}
