/*
 * Checks that i(holder).a(delegate) stores the delegate in the holder and hands it to every queued
 * action. It also checks that the queue is emptied and the saved Bundle is cleared.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {
	@Test
	public void theCreatedDelegateGoesToEveryWaitingActionAndTheQueueEmpties() {
		final List<LifecycleDelegate> given = new ArrayList<LifecycleDelegate>();
		p action = new p() {
			public void a(LifecycleDelegate delegate) {
				given.add(delegate);
			}
		};
		a holder = new a();
		// Set to a non-null value so that the assertNull below proves the call clears it.
		holder.Hk = new Bundle();
		// The same action is queued twice, so each queued entry must run, duplicates included.
		holder.Hl.add(action);
		holder.Hl.add(action);
		LifecycleDelegate delegate = new LifecycleDelegate() {
		};

		new i(holder).a(delegate);

		assertSame(delegate, holder.Hj);
		assertSame(delegate, given.get(0));
		assertSame(delegate, given.get(1));
		assertTrue(holder.Hl.isEmpty());
		assertNull(holder.Hk);
	}
}
