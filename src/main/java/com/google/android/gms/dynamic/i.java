/*
 * When given a LifecycleDelegate, stores it in the holder's Hj field, hands it to each element of
 * Hl in order, then empties Hl and sets Hk to null.
 */
package com.google.android.gms.dynamic;

import java.util.Iterator;

class i implements f {
    final a holder;

    i(a holder) {
        this.holder = holder;
    }

    @Override
    public void a(LifecycleDelegate delegate) {
        this.holder.Hj = delegate;
        Iterator it = this.holder.Hl.iterator();
        while (it.hasNext()) {
            ((p) it.next()).a(this.holder.Hj);
        }
        this.holder.Hl.clear();
        this.holder.Hk = null;
    }
}
