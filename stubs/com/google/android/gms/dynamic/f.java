package com.google.android.gms.dynamic;

/**
 * Stand-in for Google Play services' listener told when the delegate is created.
 */
public interface f {
	void a(LifecycleDelegate delegate);
}
