/*
 * The client id and seed, held together as two non-null strings.
 */
package mx.dramerio.sdk.compressed

internal data class SessionCredentials(val clientId: String, val clientSeed: String)
