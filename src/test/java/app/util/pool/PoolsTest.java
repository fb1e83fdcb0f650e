/*
 * Tests the Pools factories. A list pool hands back the list it was given, emptied. Simple and
 * synchronized pools of Poolable items call the factory only when empty and mark the item's
 * PoolState false on acquire and true on release. Item records the last value its state was told,
 * so the checks can read it.
 */
package app.util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pools: released lists come back cleared, and Poolable objects carry their in-pool state.
 */
@RunWith(RobolectricTestRunner.class)
public class PoolsTest {

    /** A Poolable whose state records the last value it was given. */
    private static class Item implements Pools.Poolable {
        /**
         * Boxed so that null means setInPool was never called; the checks compare with
         * Boolean.FALSE and TRUE.
         */
        Boolean inPool;

        private final PoolState state = new PoolState() {
            @Override
            public void setInPool(boolean value) {
                inPool = value;
            }
        };

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void listPoolHandsBackTheSameListCleared() {
        Pool<List<String>> pool = Pools.createListPool(2);
        List<String> list = pool.acquire();
        list.add("x");
        pool.release(list);

        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }

    @Test
    public void poolableIsMarkedOnReleaseAndAcquire() {
        List<Item> created = new ArrayList<>();
        Pools.Factory<Item> factory = () -> {
            Item item = new Item();
            created.add(item);
            return item;
        };
        // Both pools share one factory; checkState clears the created list first, so each call
        // counts only its own pool's creations.
        checkState(Pools.createSimplePool(2, factory), created);
        checkState(Pools.createSynchronizedPool(2, factory), created);
    }

    private void checkState(Pool<Item> pool, List<Item> created) {
        created.clear();
        Item item = pool.acquire();
        assertEquals(1, created.size());
        assertSame(created.get(0), item);
        assertEquals(Boolean.FALSE, item.inPool);

        pool.release(item);
        assertEquals(Boolean.TRUE, item.inPool);

        assertSame(item, pool.acquire());
        assertEquals(Boolean.FALSE, item.inPool);
        // Still one: the second acquire reused the released item instead of calling the factory.
        assertEquals(1, created.size());
    }
}
