package com.zalvivio.core.utils

import java.io.IOException

/** A reply that setRequest does not turn into data; the message holds the status or the error. */
class ApiException(message: String) : IOException(message)
