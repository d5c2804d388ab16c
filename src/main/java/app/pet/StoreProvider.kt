package app.pet

/**
 * The app's key-value store, handed to the repositories that keep their state in it.
 */
interface StoreProvider
