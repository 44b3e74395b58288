/*
 * Turns selected entries of a report into log messages: each non-null entry in report.d whose type
 * code is in d gets a message starting with the given prefix, which goes to the inherited
 * b(String), while b() gives a fixed tag.
 */
package com.yandex.metrica.impl.ob;

import android.text.TextUtils;

public class Il extends Al {

    /**
     * Shared instance with an empty tag, returned by g().
     */
    private static final Il e = new Il("");

    // Ve.e.a types that get logged
    private static final int[] d = new int[] {3, 6, 4};

    public Il() {
        this("");
    }

    public Il(String tag) {
        super(tag);
    }

    /**
     * @return Shared instance created with an empty string.
     */
    public static Il g() {
        return e;
    }

    public void a(Ve.e report, String prefix) {

        for (Ve.e.a errorDetail : report.d) {
            if (errorDetail != null) {
                boolean logged = false;
                // Linear scan of d; other type codes are skipped silently.
                for (int type : d) {
                    if (errorDetail.d == type) {
                        logged = true;
                        break;
                    }
                }
                if (logged) {
                    StringBuilder messageBuilder = new StringBuilder(prefix).append(": ");
                    // Type 3 with non-empty text falls through to the final branch and logs that
                    // text.
                    if (errorDetail.d == 3 && TextUtils.isEmpty(errorDetail.e)) {
                        messageBuilder.append("Native crash of app");
                    } else if (errorDetail.d == 4) {
                        StringBuilder exceptionBuilder = new StringBuilder(errorDetail.e);
                        if (errorDetail.f != null) {
                            // Decoded with the platform default charset, so prefix "P", e "X" and
                            // f holding "1" give "P: X with value 1".
                            String value = new String(errorDetail.f);
                            if (!TextUtils.isEmpty(value)) {
                                exceptionBuilder.append(" with value ").append(value);
                            }
                        }
                        messageBuilder.append(exceptionBuilder.toString());
                    } else {
                        messageBuilder.append(errorDetail.e);
                    }
                    b(messageBuilder.toString());
                }
            }
        }
    }

    @Override
    public String b() {
        // Fixed tag, whatever was passed to the constructor.
        return "AppMetrica";
    }
}
