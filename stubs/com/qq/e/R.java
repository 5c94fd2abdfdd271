/*
 * Stand-in for the R class of Tencent's ad library (com.qq.e.R): in a merged app a library's R
 * holds the app's ids, so its one field used here is the app's own string id.
 */
package com.qq.e;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.ixtenix.talkinggingerfree.R.string.app_name;

        private string() {
        }
    }
}
