package unnamed;

/** An entry kept in the pools of ResourceCache. */
public class PoolEntry {
}
