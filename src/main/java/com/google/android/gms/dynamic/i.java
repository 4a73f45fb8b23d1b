package com.google.android.gms.dynamic;

import java.util.Iterator;

class i implements f {
    final a a_3;

    i(a holder) {
        this.a_3 = holder;
    }

    @Override
    public void a(LifecycleDelegate delegate) {
        // Stores the delegate first so every queued p below receives this same instance, then
        // drains the queue and drops Hk so nothing is queued twice.
        this.a_3.Hj = delegate;
        Iterator it = this.a_3.Hl.iterator();
        while (it.hasNext()) {
            ((p) it.next()).a(this.a_3.Hj);
        }
        this.a_3.Hl.clear();
        this.a_3.Hk = null;
    }
}
