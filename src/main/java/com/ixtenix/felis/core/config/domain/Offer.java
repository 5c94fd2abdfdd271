package com.ixtenix.felis.core.config.domain;

/** One of the app's own offers on the game wall; its image stands in while its video loads. */
public final class Offer {
    public String imageUrl;
    /** The offer's id, the app it promotes and the words its card shows. */
    public String id;
    public String appId;
    public String title;
    public String subtitle;
    /** The links its click opens: the action link when an app can take it, else the click link. */
    public String actionUrl;
    public String clickUrl;
    /** The toothpaste granted once the offer is completed (its app installed); 0 for none. */
    public int reward;
}
