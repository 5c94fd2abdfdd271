// Stand-in for PAL's bundled key-data message under its shrinker name w6_2: the key's type URL,
// its serialized value and its key material type. m() starts a builder (B_2); r, s and t set the
// three fields on the builder's message.
package com.google.android.gms.internal.pal;

public final class w6_2 {
    String typeUrl = "";
    o value;
    int keyMaterialType;

    public static B_2 m() {
        return new B_2(new w6_2());
    }

    public static void r(w6_2 message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    public static void s(w6_2 message, o value) {
        message.value = value;
    }

    public static void t(w6_2 message, int keyMaterialType) {
        message.keyMaterialType = keyMaterialType;
    }

    w6_2 copy() {
        w6_2 message = new w6_2();
        message.typeUrl = typeUrl;
        message.value = value;
        message.keyMaterialType = keyMaterialType;
        return message;
    }
}
