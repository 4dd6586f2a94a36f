// Stand-in for the Chucker HTTP inspector (com.chuckerteam.chucker), which is not on the build's
// classpath: a pass-through interceptor built the way the library's Builder is called. Requests
// and responses go through unchanged; nothing is recorded.
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckerInterceptor implements Interceptor {
    private final ChuckerCollector collector;
    private final long maxContentLength;
    private final Set<String> headersToRedact;
    private final boolean alwaysReadResponseBody;

    private ChuckerInterceptor(Builder builder) {
        this.collector = builder.collector != null ? builder.collector : new ChuckerCollector(builder.context, true);
        this.maxContentLength = builder.maxContentLength;
        this.headersToRedact = Collections.unmodifiableSet(new HashSet<>(builder.headersToRedact));
        this.alwaysReadResponseBody = builder.alwaysReadResponseBody;
    }

    /**
     * The interceptor only passes each call on. The Builder's limit, redacted header names and
     * body flag are stored, but intercept reads none of them. In Chucker, the interceptor uses
     * them to save each transaction through its collector: it masks the named headers' values and
     * cuts saved bodies at maxContentLength.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static final class Builder {
        private final Context context;
        private ChuckerCollector collector;
        private long maxContentLength = 250_000L;
        private Set<String> headersToRedact = new HashSet<>();
        private boolean alwaysReadResponseBody = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder collector(ChuckerCollector collector) {
            this.collector = collector;
            return this;
        }

        public Builder maxContentLength(long length) {
            this.maxContentLength = length;
            return this;
        }

        public Builder redactHeaders(Iterable<String> headerNames) {
            Set<String> names = new HashSet<>();
            for (String name : headerNames) names.add(name);
            this.headersToRedact = names;
            return this;
        }

        public Builder alwaysReadResponseBody(boolean enable) {
            this.alwaysReadResponseBody = enable;
            return this;
        }

        public ChuckerInterceptor build() {
            return new ChuckerInterceptor(this);
        }
    }
}
