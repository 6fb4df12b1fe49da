/*
 * Wraps Android support-library object pools so that acquiring from an empty pool falls back to a
 * factory, and releasing resets the object before it goes back. The public creators choose the
 * backing pool: a synchronized pool of a caller-given size, a plain pool of 150, or a synchronized
 * pool of 20 for lists. Each creator passes the pool, a factory and a resetter to ResettingPool.
 * For Poolable objects the wrapper sets the recycled flag on the object's StateVerifier: false on
 * acquire and true on release.
 */
package com.a.a.i.a;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * Resetter that leaves objects untouched. createPoolWithResetter shares it across element
     * types through an unchecked cast, which holds because reset never reads its argument.
     */
    private static final Resetter<Object> noopResetter = new Resetter<Object>() {
        @Override
        public final void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    private static final class ListFactory<T> implements Factory<List<T>> {
        ListFactory() {
        }

        @Override
        public final List<T> create() {
            return new ArrayList<>();
        }
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    private static final class ListResetter<T> implements Resetter<List<T>> {
        ListResetter() {
        }

        @Override
        public final void reset(List<T> list) {
            list.clear();
        }
    }

    /**
     * Decorator over a backing pool. The backing pool decides capacity and locking; this class
     * only adds creation on a miss, reset on release and the recycled flag.
     */
    private static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        ResettingPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // A null from the backing pool means it is empty, so a fresh instance comes from the
            // factory. acquire therefore returns null only if the factory does.
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder("Created new ").append(instance.getClass());
                }
            }
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(false);
            }
            return instance;
        }

        @Override
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getStateVerifier().setRecycled(true);
            }
            // The reset runs before the object goes back, so a later acquire gets a cleared
            // object; for list pools this empties the list. The flag and the reset are applied
            // even when the backing pool is full and release returns false, in which case the
            // object is dropped. Pools.SimplePool throws IllegalStateException if the same
            // instance is released twice.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    /**
     * Backed by a SynchronizedPool of capacity i, so acquire and release may be called from
     * several threads. Objects get the no-op reset, so callers clear their own state.
     */
    public static <T extends Poolable> Pools.Pool<T> createPool(int i, Factory<T> factory) {
        return createPoolWithResetter(new Pools.SynchronizedPool<>(i), factory);
    }

    /**
     * Backed by a SimplePool of capacity 150, which takes no lock, so its use must stay on one
     * thread.
     */
    public static <T extends Poolable> Pools.Pool<T> createPoolWithDefaultSize(Factory<T> factory) {
        return createPoolWithResetter(new Pools.SimplePool<>(150), factory);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Poolable> Pools.Pool<T> createPoolWithResetter(Pools.Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, (Resetter<T>) (Resetter<?>) noopResetter);
    }

    private static <T> Pools.Pool<T> wrapPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * List pool: synchronized, capacity 20. It creates an ArrayList on a miss and clears each list
     * on release, so an acquired list starts empty.
     */
    public static <T> Pools.Pool<List<T>> createListPool() {
        return wrapPool(new Pools.SynchronizedPool<>(20), new ListFactory<T>(), new ListResetter<T>());
    }
}
