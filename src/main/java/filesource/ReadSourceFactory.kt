// R8's name for media3's FileDataSource.Factory.
package filesource

typealias ReadSourceFactory = androidx.media3.datasource.FileDataSource.Factory
