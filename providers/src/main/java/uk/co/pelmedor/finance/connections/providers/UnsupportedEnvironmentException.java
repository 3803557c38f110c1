/*
 * Unchecked exception thrown when no host or port mapping exists for an environment.
 */
package uk.co.pelmedor.finance.connections.providers;

public class UnsupportedEnvironmentException extends RuntimeException {
    public UnsupportedEnvironmentException(String message) {
        super(message);
    }
}
