package ad.tracking

import app.ad.AdSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The suspend lambda that runs [testAdDetectCoroutine], under the name R8 gave its class. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
internal fun TestAdDetectCoroutine(
    owner: AdGuardInterceptor,
    session: AdSession,
    completion: Continuation<Unit>?
): suspend (CoroutineScope) -> Unit = { testAdDetectCoroutine(owner, session) }
