/*
 * Stand-in for vivo's ad SDK (AdParams): the placement id of a request and, for splash ads, the
 * orientation.
 */
package com.vivo.mobilead.unified.base;

public final class AdParams {
    private final String positionId;
    private final int splashOrientation;

    private AdParams(Builder builder) {
        this.positionId = builder.positionId;
        this.splashOrientation = builder.splashOrientation;
    }

    public static final class Builder {
        private final String positionId;
        private int splashOrientation = 1;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setSplashOrientation(int orientation) {
            this.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
