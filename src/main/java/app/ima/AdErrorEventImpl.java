/*
 * Presents a fixed error type and message as an IMA error event.
 */
package app.ima;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorEventImpl implements AdErrorEvent {

	public final AdError.AdErrorType errorType;
	public final String message;


	public AdErrorEventImpl (AdError.AdErrorType errorType, String message) {
		this.errorType = errorType;
		this.message = message;
	}


	@Override
	public AdError getError() {
		// Each call builds a new AdError with error code 0 around the stored type and message.
		return new AdError (errorType, 0, message);
	}


	@Override
	public Object getUserRequestContext() {
		// No request context is kept, so callers always get null.
		return null;
	}
}
