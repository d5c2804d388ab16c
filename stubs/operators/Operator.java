package operators;

/**
 * Stand-in for an unidentified RxJava type that ChainedObservable's default kind hands to ObserverWrapper as its
 * argument. Nothing in the app creates it.
 */
public interface Operator {
}
