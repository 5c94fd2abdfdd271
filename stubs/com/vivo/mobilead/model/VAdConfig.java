/*
 * Stand-in for vivo's ad SDK (VAdConfig): the media id and the privacy controller handed to
 * VivoAdManager.init.
 */
package com.vivo.mobilead.model;

public final class VAdConfig {
    private final String mediaId;
    private final VCustomController customController;

    private VAdConfig(Builder builder) {
        this.mediaId = builder.mediaId;
        this.customController = builder.customController;
    }

    public static final class Builder {
        private String mediaId;
        private VCustomController customController;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            this.customController = customController;
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(this);
        }
    }
}
