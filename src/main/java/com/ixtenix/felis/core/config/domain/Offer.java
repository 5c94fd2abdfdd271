package com.ixtenix.felis.core.config.domain;

/** One of the app's own offers on the game wall; its image stands in while its video loads. */
public final class Offer {
    public String imageUrl;
}
