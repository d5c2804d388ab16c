// R8's name for datatransport's Transport of byte arrays.
package transport

typealias EventTransport = com.google.android.datatransport.Transport<ByteArray>
