/*
 * Record of one virtual-currency transaction: an id string, a type code from the constants below,
 * a price, an optional resulting balance and a millisecond timestamp. Gson annotations map vcaId
 * to the JSON key "id" and timestamp to "ts". The Long id field is transient, so it is left out of
 * serialization and the two ids never collide in the JSON.
 */
package com.ixtenix.talkingfriends.vca;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class VcaTransaction {

    /**
     * Type codes stored in the type field; they are written into the serialized records, so
     * changing a value affects how existing records are read back.
     */
    public static final String TYPE_PURCHASE_GOLD_COINS = "gc";
    public static final String TYPE_PURCHASE_ADDON_AT_FULL_PRICE = "addon-p";
    public static final String TYPE_LOCKED_ADDON_AT_FULL_PRICE = "addon-lf";
    public static final String TYPE_LOCKED_ADDON_AT_RECYCLED_PRICE = "addon-l";
    public static final String TYPE_RECYCLE_ADDON_AT_FULL_PRICE = "addon-rf";
    public static final String TYPE_RECYCLE_ADDON_AT_RECYCLED_PRICE = "addon-r";
    public static final String TYPE_PURCHASE_ADDON_WITH_DISCOUNT = "addon-d";

    public static final String TYPE_TAPTAP_GOT_GOLD_COINS = "taptapGotCoins";
    public static final String TYPE_CLIMBER_GOT_GOLD_COINS = "climberGotCoins";


    /**
     * Transient, so Gson neither writes nor reads it. It is null unless set through the
     * six-argument constructor or setId.
     */
    private transient Long id;

    @SerializedName("id")
    private String vcaId;
    private String type;
    private int price;
    /**
     * Boxed so that a transaction can carry no balance; by default Gson leaves null fields out of
     * its output.
     */
    private Integer balance;

    @SerializedName("ts")
    private long timestamp;

    /**
     * Gson uses this no-args constructor when deserializing and then sets fields directly, so no
     * field has a default other than Java's zero or null.
     */
    public VcaTransaction() {
    }

    /**
     * Stamps the current wall-clock time in milliseconds and leaves the transient id null.
     */
    public VcaTransaction(String vcaId, String type, int price, Integer balance) {
        this(null, vcaId, type, price, balance, System.currentTimeMillis());
    }

    public VcaTransaction(Long id, String vcaId, String type, int price, Integer balance, long timestamp) {
        this.id = id;
        this.vcaId = vcaId;
        this.type = type;
        this.price = price;
        this.balance = balance;
        this.timestamp = timestamp;
    }

    public Integer getBalance() {
        return balance;
    }
    public Long getId() {
        return id;
    }
    public int getPrice() {
        return price;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public String getVcaId() {
        return vcaId;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVcaId(String vcaId) {
        this.vcaId = vcaId;
    }

    @Override
    public String toString() {
        return "VcaTransaction [vcaId=" + vcaId +
                ", type=" + type +
                ", price=" + price +
                ", balance=" + balance +
                ", timestamp=" + timestamp +
                "]";
    }
}
