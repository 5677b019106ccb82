// Stands in for the carrier number-auth SDK's store of items of T, on which a cache (o.a) sits.
package com.mobile.auth.p;

public interface c<T> {
}
