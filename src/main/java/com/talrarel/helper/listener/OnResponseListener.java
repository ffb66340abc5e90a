package com.talrarel.helper.listener;

/**
 * Result of an operation that answers with a text on success (for an upload, the URL of the
 * uploaded file) and nothing on failure.
 */
public interface OnResponseListener {
    void succeed(String value);

    void failure();
}
