package migration

/** R8's name for Room's Migration. */
typealias SchemaMigration = androidx.room.migration.Migration
