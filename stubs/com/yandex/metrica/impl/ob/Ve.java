// Stand-in for AppMetrica's report model (Ve): only the members this app calls.
package com.yandex.metrica.impl.ob;

public final class Ve {

    private Ve() {
    }

    /** A report and its entries. */
    public static final class e {
        public a[] d = new a[0];

        /** One entry: its type d, text e and optional value bytes f. */
        public static final class a {
            public int d;
            public String e = "";
            public byte[] f;
        }
    }
}
