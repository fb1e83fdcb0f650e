package app.util.pool;

/**
 * Records whether a Poolable object is currently in a pool.
 */
public class PoolState {

    private boolean inPool;

    public void setInPool(boolean inPool) {
        this.inPool = inPool;
    }
}
