package com.google.android.gms.dynamic;

/**
 * Stand-in for Google Play services' action that waits for the delegate.
 */
public interface p {
	void a(LifecycleDelegate delegate);
}
