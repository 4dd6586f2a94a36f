/*
 * Subclasses IOException, so OkHttp treats missing connectivity as an I/O failure.
 */
package com.zalvivio.core.utils

import java.io.IOException

class NoInternetException(message:String) : IOException(message)
