package extractor;

/**
 * Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (R8's name TimestampConverter,
 * convertTimestamp = timeUsToTargetTime), a protected interface that no public API offers;
 * nothing in the app creates it.
 */
public interface TimestampConverter {
    long convertTimestamp(long timeUs);
}
