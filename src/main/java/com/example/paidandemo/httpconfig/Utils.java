/*
 * Null check that returns its argument, so it can wrap a value inline.
 */
package com.example.paidandemo.httpconfig;

final class Utils {

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
