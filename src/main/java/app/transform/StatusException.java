/*
 * IOException that appends a status code to its message. For example, "Failed" with 404 becomes
 * "Failed, status code: 404".
 */
package app.transform;

import java.io.IOException;

public final class StatusException extends IOException {
    public StatusException(String message, IOException cause, int statusCode) {
        super(message + ", status code: " + statusCode, cause);
    }
}
