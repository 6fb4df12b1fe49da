/*
 * A Poolable hands its verifier to the pool through getStateVerifier; each subclass decides what
 * to record.
 */
package com.a.a.i.a;

/**
 * Checks a pooled object's state: FactoryPools calls it with false when the object is acquired
 * and with true when it is released.
 */
public abstract class StateVerifier {
    public abstract void setRecycled(boolean isRecycled);
}
