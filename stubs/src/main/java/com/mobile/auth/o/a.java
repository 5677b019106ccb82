// Stands in for the carrier number-auth SDK's item cache over a store S: a() tells whether items
// are stored, c() the highest id, a(offset, maxId, limit) the items with ids offset..maxId in id
// order (at most limit), b(items) removes sent items.
package com.mobile.auth.o;

import java.util.List;

public interface a<T, S extends com.mobile.auth.p.c<T>> {

    boolean a();

    long c();

    List<T> a(long offset, long maxId, int limit);

    void b(List<T> items);
}
