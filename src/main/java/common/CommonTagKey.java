package common;

/** The decompiled Java's name for the type of a screen fragment's companion (EvtaRexFragment.Companion). */
public interface CommonTagKey {
}
