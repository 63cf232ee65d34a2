/*
 * Forwards HTTP results to an OnDataLoadedListener: bytes become trimmed text, and failures become
 * a network-error code.
 */
package com.h.a.z.u;

import com.h.a.z.u.u.HttpHelper;

class HttpReceiveHandler implements HttpHelper.IReceiveListener {

    private IMyCloud.OnDataLoadedListener listener;

    public HttpReceiveHandler(IMyCloud.OnDataLoadedListener listener) {
        this.listener = listener;
    }

    public void onSuccess(byte[] buffer) throws Exception {
        // A null or empty buffer still reports success, with an empty string.
        String content = "";
        if (buffer != null && buffer.length > 0) {
            content = new String(buffer).trim();
        }

        if (listener != null) {
            listener.onSuccess(content);
        }
    }

    public void onFailure(String error) {
        if (listener != null) {
            // The error text is dropped; the listener gets code 10002 as a string.
            listener.onFailure(IMyCloud.ERROR_NETWORK_ERROR + "");
        }

    }
}
