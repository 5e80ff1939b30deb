package mx.dramerio.sdk.compressed

/**
 * Loads the credentials from the session store, throws an [IllegalArgumentException] when any of
 * the credential are missing.
 */
internal fun loadCredentials() = SessionCredentials(
    requireNotNull(SessionStore.clientId.normalizeDashedCode()),
    requireNotNull(SessionStore.clientSeed)
)
