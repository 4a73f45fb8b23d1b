package com.dalvedor;

/**
 * The state of a RecordAndPlay.
 */
public enum RPState {
}
