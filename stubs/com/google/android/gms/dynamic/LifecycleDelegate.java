package com.google.android.gms.dynamic;

/**
 * Stand-in for Google Play services' lifecycle delegate.
 */
public interface LifecycleDelegate {
}
