/* Stand-in for the Brightcove Player SDK (com.brightcove.player), written for this build:
 * only the classes and members the app calls. */
package com.brightcove.player.edge;

/** One error reported by the catalog: the API's error code and subcode, or a local failure. */
public class CatalogError {
    private final String message;
    private final String catalogErrorCode;
    private final String catalogErrorSubcode;
    private final Throwable throwable;

    public CatalogError(String message, String catalogErrorCode, String catalogErrorSubcode, Throwable throwable) {
        this.message = message;
        this.catalogErrorCode = catalogErrorCode;
        this.catalogErrorSubcode = catalogErrorSubcode;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public String getCatalogErrorCode() {
        return catalogErrorCode;
    }

    public String getCatalogErrorSubcode() {
        return catalogErrorSubcode;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "CatalogError{" + catalogErrorCode + "/" + catalogErrorSubcode + ": " + message + "}";
    }
}
