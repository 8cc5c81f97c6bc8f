/*
 * Builds a client: scopes gathered through a(String...) go into the ii made from the context, and
 * a() then wraps a new if_ built from the context, d.a() and both listeners.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.internal.if_;
import com.google.android.gms.internal.ii;

public class b {

    private final com.google.android.gms.common.c b;
    private final com.google.android.gms.common.d c;

    private final ii d;
    private final Context a;

    public b(Context context, com.google.android.gms.common.c connectionCallbacks,
            com.google.android.gms.common.d connectionFailedListener) {
        this.a = context;
        this.b = connectionCallbacks;
        this.c = connectionFailedListener;
        d = new ii(this.a);
    }

    public a a() {
      return new a(new if_(this.a, this.d.a(),
          this.b, this.c));
    }

    /**
     * Returns this so scope calls can be chained before a() is called.
     */
    public b a(String... scopes) {
      d.a(scopes);
      return this;
    }
}
