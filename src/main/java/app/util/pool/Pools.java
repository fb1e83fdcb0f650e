package app.util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for pools that create new objects on demand and reset
 * objects when they are returned.
 */
public final class Pools {
  /**
   * One shared instance serves every element type, since reset ignores its argument and keeps no
   * state.
   */
  private static final Resetter<Object> NO_OP_RESETTER = 
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // do nothing
        }
      };

  /**
   * Provides a factory for objects that may be reused after they are returned.
   */
  public interface Factory<T> {
    /**
     * Returns the newly created instance.
     */
    T create();
  }

  /**
   * A class that may resets an object to set it to an empty state so it can be
   * reused without affecting future uses of the object.
   */
  public interface Resetter<T> {
    /**
     * Resets the given object so it may be reused later without affecting
     * future uses of the object.
     */
    void reset(T object);
  }

  /**
   * An interface for objects that maintain state for pool operations.
   */
  public interface Poolable {
    /**
     * Returns the state that records whether this object is currently in a
     * pool.
     */
    PoolState getPoolState();
  }

  /**
   * Used only for Poolable types: returned objects get their in-pool flag set but are otherwise
   * left as they are.
   */
  private static <T extends Poolable> androidx.core.util.Pools.Pool<T> withNoOpResetter(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
    return wrapPool(pool, factory, Pools.<T>getNoOpResetter());
  }

  private static <T> androidx.core.util.Pools.Pool<T> wrapPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new ManagedPool<>(pool, factory, resetter);
  }

  /**
   * The unchecked cast holds for any T because NO_OP_RESETTER never reads or stores the object it
   * is given.
   */
  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> getNoOpResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Same as createListPool(20).
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(20);
  }

  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int maxSize) {
    // Returned lists are cleared so the next caller never sees elements left by an earlier user.
    Resetter<List<T>> resetter = new Resetter<List<T>>() {
      @Override
      public void reset(List<T> object) {
        object.clear();
      }
    };
    // Lists are not Poolable, so ManagedPool skips the in-pool flag for them and only clears them.
    return wrapPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(maxSize),
        new Factory<List<T>>() {

          // Always a fresh ArrayList, so no two callers are handed the same list when the delegate
          // is empty.
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        }, resetter);
  }

  /**
   * Creates a new simple (not synchronized) pool with the given maximum size
   * and Factory for the generic type. Factories should not return the same
   * instance more than once.
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSimplePool(
      int poolSize, Factory<T> factory) {
    return withNoOpResetter(new androidx.core.util.Pools.SimplePool<T>(poolSize), factory);
  }

  /**
   * Creates a new synchronized pool with the given maximum size and
   * Factory for the generic type. Factories should not return the same instance
   * more than once.
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSynchronizedPool(
      int poolSize, Factory<T> factory) {
    return withNoOpResetter(
        new androidx.core.util.Pools.SynchronizedPool<T>(poolSize), factory);
  }

  /**
   * Wraps a delegate so acquire() never hands out null while the factory does not, and so every object
   * going in or out has its state updated.
   */
  private static final class ManagedPool<T> implements androidx.core.util.Pools.Pool<T> {
    private final androidx.core.util.Pools.Pool<T> delegate;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    ManagedPool(androidx.core.util.Pools.Pool<T> delegate, Factory<T> factory,
        Resetter<T> resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    /**
     * Reuses what the delegate returns when that is not null, otherwise creates a new object.
     * Either way a Poolable result is marked as not in the pool.
     */
    @Override
    public T acquire() {
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        // The log message is built only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Runs for reused and newly created objects alike, so a fresh object also starts marked as
      // out of the pool.
      if (result instanceof Poolable) {
        ((Poolable) result).getPoolState().setInPool(false);
      }
      return result;
    }

    /**
     * Marks the object as in the pool and resets it before passing it to the delegate. The
     * delegate's result is returned unchanged.
     */
    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable)instance).getPoolState().setInPool(true);
      }
      // Runs on every return, including ones the delegate then reports as false.
      resetter.reset(instance);
      return delegate.release(instance);
    }
  }
}
