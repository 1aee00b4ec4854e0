// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always the network; nothing is cached. */
    NO_CACHE,
    /** The network; when it fails, the last good answer of the same url and params. */
    REQUEST_FAILED_READ_CACHE
}
