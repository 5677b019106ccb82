/*
 * Drains stored items of T in pages and passes each page to b(List), but only while every
 * component in map d agrees. d() starts a run at most once at a time. The run checks c.a(), then
 * pages through c.a(offset, maxId, 20) up to the bound c.c(). b(List) makes up to two calls to b.a
 * for a batch; on success it calls c.b with the batch, and after two failures it hands the batch
 * to the subclass's a(List). The components are stored under their class as key, so a(config) and
 * a(boolean) replace entries rather than add new ones.
 */
package com.mobile.auth.af;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class d<T extends com.mobile.auth.ae.d> {

    protected Context e;

    protected c<T> b;

    protected com.mobile.auth.o.a<T, ? extends com.mobile.auth.p.c<T>> c;

    protected com.mobile.auth.r.b a;

    /**
     * Keyed by class, so each kind of component has at most one entry, and e() requires all of
     * them to return true.
     */
    protected Map<Class, com.mobile.auth.ag.a> d = new ConcurrentHashMap<>();

    private volatile boolean g;

    private Object h = new Object();

    private com.mobile.auth.ag.b f;

    public d(Context context, c<T> uploader, com.mobile.auth.o.a<T, ? extends com.mobile.auth.p.c<T>> cache, com.mobile.auth.r.b executor) {
        this.e = context;
        this.b = uploader;
        this.c = cache;
        this.a = executor;
        com.mobile.auth.ag.c checker = com.mobile.auth.ag.c.a(context);
        // The entry is added here so that e() checks it from the very first run.
        d.put(com.mobile.auth.ag.c.class, checker);
    }

    public void a(com.mobile.auth.ae.a config) {
        com.mobile.auth.ag.c checker = com.mobile.auth.ag.c.a(e);
        checker.a(config);
        d.put(com.mobile.auth.ag.c.class, checker);
    }

    protected abstract void a(List<T> list);

    public void a(boolean enabled) {
        if (f == null) {
            f = new com.mobile.auth.ag.b();
        }
        f.a(enabled);
        d.put(com.mobile.auth.ag.b.class, f);
    }

    protected boolean b(List<T> batchList) {
        boolean completed;
        if (batchList != null && batchList.size() > 0) {
            int retry = 0;
            completed = false;
            // retry takes the values 0 and 1, so b.a is called at most twice for a batch.
            while (retry <= 1) {
                // If the components stop agreeing part-way through, the batch counts as done and
                // is not passed to a(List).
                if (!e()) {
                    return true;
                }
                // Called before every attempt, including the second one.
                com.mobile.auth.ag.c.a(e).b();
                completed = b.a(batchList);
                if (completed) {
                    c.b(batchList);
                    break;
                }
                retry++;
            }
            if (!completed) {
                a(batchList);
                return false;
            }
            return true;
        }
        return true;
    }

    public void d() {
        synchronized (h) {
            // h guards g, so concurrent calls start only one run, and g stays set until the task
            // ends the run.
            if (g) {
                return;
            }
            g = true;

            com.mobile.auth.r.a task = new com.mobile.auth.r.a() {
                @Override
                public void a() {
                    if (d.this.c.a()) {
                        d.this.a.execute(new com.mobile.auth.r.a() {
                            @Override
                            public void a() {
                                try {
                                    // 设置查询的最大范围
                                    long maxId = d.this.c.c();
                                    // 设置查询数据的起始位置
                                    long offset = 0;
                                    // 每次处理的数量
                                    int limit = 20;
                                    while (d.this.e()) {
                                        // The query runs from offset up to maxId, 20 items at a time.
                                        // The next offset is one past the last item's b(), so a page
                                        // ending at 57 continues from 58; an empty or null page ends
                                        // the loop.
                                        List<T> list = d.this.c.a(offset, maxId, limit);
                                        if (list != null && list.size() > 0) {
                                            d.this.b(list);
                                            // 步进
                                            offset = list.get(list.size()-1).b() + 1;
                                        } else {
                                            break;
                                        }
                                    }
                                } finally {
                                    // Clearing the flag, even after a failure, lets a later d()
                                    // call start a new run.
                                    d.this.g = false;
                                }
                            }
                        });
                    } else {
                        // Nothing stored: this run ends here.
                        d.this.g = false;
                    }
                }
            };
            a.execute(task);
        }
    }

    public boolean e() {
        // With no components registered, the check always passes.
        if (d == null || d.size() == 0) {
            return true;
        }

        for (com.mobile.auth.ag.a component : d.values()) {
            if (!component.a()) {
                return false;
            }
        }

        return true;
    }
}
