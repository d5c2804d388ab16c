// R8's name for AppMetrica's location extractor class u (the real jar's name).
package io.appmetrica.analytics.location.impl

typealias u_2 = u
