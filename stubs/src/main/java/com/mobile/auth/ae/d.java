// Stands in for the carrier number-auth SDK's stored item: b() is its id in the store.
package com.mobile.auth.ae;

public interface d {

    long b();
}
