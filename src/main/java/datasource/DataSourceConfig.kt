// R8's name for media3's CacheDataSource.Factory, its setters written as properties.
package datasource

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

class DataSourceConfig : DataSource.Factory {
    /**
     * Each setter writes through to this one factory, so createDataSource uses whatever values
     * were set most recently.
     */
    private val factory = CacheDataSource.Factory()
    /**
     * Setting null stores it in the field first and then throws at the !!, so the factory keeps
     * its previous read factory.
     */
    var readSourceFactory: DataSource.Factory? = null
        set(value) { field = value; factory.setCacheReadDataSourceFactory(value!!) }
    /**
     * Same order as above: a null cache is stored in the field, then throws before it reaches the
     * factory.
     */
    var cache: Cache? = null
        set(value) { field = value; factory.setCache(value!!) }
    /**
     * Unlike the two properties above, null is passed straight on to the factory.
     */
    var upstreamFactory: DataSource.Factory? = null
        set(value) { field = value; factory.setUpstreamDataSourceFactory(value) }
    var flags: Int = 0
        set(value) { field = value; factory.setFlags(value) }

    /**
     * Each call builds a new data source from the factory's current settings.
     */
    override fun createDataSource(): DataSource = factory.createDataSource()
}
