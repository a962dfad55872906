// Stand-in for a shrunk Sentry Android interface with no traced members (io.sentry.android.core.e0_2)
package io.sentry.android.core

interface e0_2
