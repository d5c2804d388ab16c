package comparisons;

/**
 * Stand-in for an unidentified library class that ViewOrderComparator's kind 4 orders by its key
 * (R8's name SortEntry); nothing in the app creates it.
 */
public class SortEntry {
    public Comparable key;
}
