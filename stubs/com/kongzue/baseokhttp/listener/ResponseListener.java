// Stand-in for BaseOkHttp (Kongzue), which no registry here serves. Written from the app's
// callers: only what they use.
package com.kongzue.baseokhttp.listener;

/** Hears the reply of a request on the main thread: the body text, or the error and a null body. */
public interface ResponseListener {
    void onResponse(String response, Exception error);
}
