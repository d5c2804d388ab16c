package ranking;

/**
 * Stand-in for an unidentified library class that ViewOrderComparator's kind 1 orders by an int
 * (R8's name RankedItem); nothing in the app creates it.
 */
public class RankedItem {
    public int rank;
}
