/*
 * Maps a failed related-feed request to numbered error reports on the session holder.
 */
package related;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.w_2;

import session.SessionHolder;

public final class RelatedErrorHandler {
    public RelatedListener listener;
    public SessionHolder errorReporter;

    /**
     * A runtime-caused error whose message contains "Bad URL" reports 302003 and stops. Otherwise
     * a 4xx status reports 302400, a 5xx status 302599, and a w_2 error also reports 302001, so
     * one failure can yield two reports; status 404 alone gives only 302400.
     */
    public final void handleError(VolleyError error) {
        boolean isRuntime = error.getCause() instanceof RuntimeException;
        SessionHolder reporter = this.errorReporter;
        if (isRuntime && error.getMessage() != null) {
            String msg = "Bad URL";
            if (error.getMessage().contains(msg)) {
                String errMsg = "Error code: 302003 Related malformed URL";
                reporter.reportError(302003, errMsg);
                return;
            }
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int status = response.statusCode;
            if (status >= 400 && status <= 499) {
                reporter.reportError(302400, "Error code: 302400 Related Feed NetworkError");
            }
            int status2 = response.statusCode;
            if (status2 >= 500 && status2 <= 599) {
                reporter.reportError(302599, "Error code: 302599 Related Feed NetworkError");
            }
        }
        if (error instanceof w_2) {
            reporter.reportError(302001, "Error code: 302001 Related Feed NetworkError");
        }
    }
}
