// R8's name for kotlin-metadata's ProtoBuf.VersionRequirementTable (the copy in kotlin-reflect).
package metadataproto

typealias RequirementTableProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable
