/*
 * At start-up, fills two fields of c.e.d.a.c, then creates c.e.a.a.b and c.e.d.b.a once each under
 * a class lock, submitting a c.e.e.a built with 30 in between.
 */
package com.dorvinix.hypervid;

import android.app.Application;

import c.e.c.a;

public final class HyperVidApp extends Application {
    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        c.e.d.a registry = c.e.d.a.c;
        registry.a = new a();
        registry.b = new c.e.b.a(getApplicationContext());
        // This instance must exist before the execute call below dereferences it.
        if (c.e.a.a.b == null) {
            synchronized (c.e.a.a.class) {
                if (c.e.a.a.b == null) {
                    c.e.a.a.b = new c.e.a.a();
                }
            }
        }
        // Hand the task to the shared executor.
        c.e.a.a.b.a.a.execute(new c.e.e.a(30));
        if (c.e.d.b.a == null) {
            synchronized (c.e.d.b.class) {
                if (c.e.d.b.a == null) {
                    c.e.d.b.a = new c.e.d.b();
                }
            }
        }
    }
}
