/*
 * Drives d through fakes: Cache holds items with ids 1..n and records each query's offset,
 * Uploader fails chosen attempts and records batch sizes, and Drainer passes both to d and records
 * the lists d hands to it. The assertions expect pages of at most 20, one retry per failed batch,
 * and a stop once a query finds nothing.
 */
package com.mobile.auth.af;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DTest {

    static class Item implements com.mobile.auth.ae.d {
        final long id;

        Item(long id) {
            this.id = id;
        }

        @Override
        public long b() {
            return id;
        }
    }

    /** Stored items kept in id order; the queries it answers are recorded. */
    static class Cache implements com.mobile.auth.o.a<Item, com.mobile.auth.p.c<Item>> {
        final List<Item> items = new ArrayList<>();
        final List<Long> offsets = new ArrayList<>();

        Cache(int count) {
            for (int i = 1; i <= count; i++) {
                items.add(new Item(i));
            }
        }

        @Override
        public boolean a() {
            return !items.isEmpty();
        }

        @Override
        public long c() {
            // This is the highest id because the constructor adds ids in ascending order.
            return items.get(items.size() - 1).id;
        }

        @Override
        public List<Item> a(long offset, long maxId, int limit) {
            // The offset is recorded before filtering, so a query that returns an empty page still
            // shows up in the offset lists.
            offsets.add(offset);
            List<Item> page = new ArrayList<>();
            for (Item item : items) {
                // Both bounds are inclusive, and the limit is applied in list order, so a page
                // holds the lowest matching ids.
                if (item.id >= offset && item.id <= maxId && page.size() < limit) {
                    page.add(item);
                }
            }
            return page;
        }

        @Override
        public void b(List<Item> sent) {
            items.removeAll(sent);
        }
    }

    /** Fails the attempts whose numbers (from 1) are listed; records the size of every attempt. */
    static class Uploader implements c<Item> {
        final List<Integer> failing;
        final List<Integer> sizes = new ArrayList<>();

        Uploader(Integer... failing) {
            this.failing = Arrays.asList(failing);
        }

        @Override
        public boolean a(List<Item> batch) {
            sizes.add(batch.size());
            // After the add, sizes.size() is the number of this attempt, counting from 1.
            return !failing.contains(sizes.size());
        }
    }

    static class Drainer extends d<Item> {
        final List<List<Item>> handedOver = new ArrayList<>();

        Drainer(Cache cache, Uploader uploader) {
            // Runnable::run runs each task it is given straight away on the calling thread, so d()
            // has finished before the assertions run.
            super(null, uploader, cache, Runnable::run);
        }

        @Override
        protected void a(List<Item> list) {
            // The list is copied, so the record keeps its contents as handed over even if the
            // passed list changes later.
            handedOver.add(new ArrayList<>(list));
        }
    }

    @Test
    public void drainsInPagesOf20WhileEveryComponentAgrees() {
        Cache cache = new Cache(45);
        Uploader uploader = new Uploader();
        Drainer drainer = new Drainer(cache, uploader);

        drainer.a(false);
        drainer.d();
        assertEquals(0, uploader.sizes.size());

        drainer.a(true);
        drainer.a(new com.mobile.auth.ae.a(2));
        drainer.d();
        assertEquals(Arrays.asList(20, 20), uploader.sizes);
        assertEquals(5, cache.items.size());

        drainer.a(new com.mobile.auth.ae.a(10));
        drainer.d();
        assertEquals(Arrays.asList(20, 20, 5), uploader.sizes);
        // The first run sends ids 1–20, then queries from 21 and sends ids 21–40, and stops after
        // two pages. The second run starts again at 0, sends ids 41–45, then finds nothing when it
        // queries from 46.
        assertEquals(Arrays.asList(0L, 21L, 0L, 46L), cache.offsets);
        assertEquals(0, cache.items.size());
    }

    @Test
    public void retriesABatchOnceAndHandsOverATwiceFailedOne() {
        Cache cache = new Cache(50);
        // Page 1 fails once, page 2 fails twice, page 3 goes through.
        Uploader uploader = new Uploader(1, 3, 4);
        Drainer drainer = new Drainer(cache, uploader);
        drainer.a(true);
        drainer.a(new com.mobile.auth.ae.a(100));

        drainer.d();

        // Attempts 1 and 2 both send ids 1–20, failing and then succeeding. Attempts 3 and 4 both
        // send ids 21–40 and both fail. Attempt 5 sends ids 41–50.
        assertEquals(Arrays.asList(20, 20, 20, 20, 10), uploader.sizes);
        assertEquals(1, drainer.handedOver.size());
        assertEquals(21, drainer.handedOver.get(0).get(0).id);
        assertEquals(drainer.handedOver.get(0).size(), cache.items.size());
        // There are only four queries because a retry resends the same batch without querying
        // again. The twice-failed page stays stored and is handed over, and the query from 51
        // finds nothing.
        assertEquals(Arrays.asList(0L, 21L, 41L, 51L), cache.offsets);
    }

    @Test
    public void aRunThatFindsNothingStoredLetsTheNextOneStart() {
        Cache cache = new Cache(0);
        Uploader uploader = new Uploader();
        Drainer drainer = new Drainer(cache, uploader);
        drainer.a(true);
        drainer.a(new com.mobile.auth.ae.a(10));
        drainer.d();

        cache.items.add(new Item(1));
        drainer.d();
        assertEquals(Arrays.asList(1), uploader.sizes);
    }
}
