package options;

/**
 * Stand-in for an unidentified library enum of two constants that InternalUtils.optionIndex maps
 * by ordinal; their names are not known. Nothing in the app creates it.
 */
public enum BinaryOption {
    OPTION_0,
    OPTION_1
}
