/*
 * A Runnable that delivers a ready result for a request code: it maps the code to a key in the
 * registry, then either hands the result to that key's callback or stores it under the key for
 * later.
 */
package androidx.activity;

import contracts.ResultContract;

public final class i_2 implements Runnable {

    public final k_2.a c;
    public final int a;
    public final ResultContract.ReadyResult b;

    public i_2(k_2.a registry, int requestCode, ResultContract.ReadyResult readyResult) {
        this.c = registry;
        this.a = requestCode;
        this.b = readyResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result = this.b.value();
        int requestCode = this.a;
        androidx.activity.result.i_2 registry = this.c;
        String key = (String) registry.a.get(requestCode);
        // Request codes with no mapped key are ignored, and the result is dropped.
        if (key != null) {
            androidx.activity.result.i_2.a_2 callbackHolder = (androidx.activity.result.i_2.a_2) registry.e.get(key);
            // Without a registered callback the result is kept until one is registered.
            if (callbackHolder == null || callbackHolder.a == null) {
                registry.g.remove(key);
                registry.f.put(key, result);
                return;
            }
            // The callback fires only while the key is still in d, so a second delivery for the
            // same key is skipped.
            if (registry.d.remove(key)) {
                callbackHolder.a.a(result);
            }
        }
    }
}
