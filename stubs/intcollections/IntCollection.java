package intcollections;

/**
 * Stand-in for the collection of numbers that Guava's Ints.toArray takes (R8's name
 * IntCollection); nothing in the app creates it. EMPTY_ARRAY is the array handed to toArray.
 */
public interface IntCollection {
    Object[] EMPTY_ARRAY = new Object[0];
}
