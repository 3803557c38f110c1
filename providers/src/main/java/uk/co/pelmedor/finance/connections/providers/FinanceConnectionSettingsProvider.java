/*
 * Resolves connection settings for the finance microservices based on the current environment. get
 * accepts five finance services. For each one it builds a URI from an environment-specific
 * hostname and port, and wraps that URI in BasicConnectionSettings. env() reads the current
 * environment from the PelmedorEnvironments singleton.
 */
package uk.co.pelmedor.finance.connections.providers;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.stream.Stream;

import uk.co.pelmedor.crm.common.connection.BasicConnectionSettings;
import uk.co.pelmedor.crm.common.connection.ConnectionSettings;
import uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider;
import uk.co.pelmedor.crm.common.connection.PelmedorMicroservices;
import uk.co.pelmedor.crm.common.env.PelmedorEnvironment;
import uk.co.pelmedor.crm.common.env.PelmedorEnvironments;

public class FinanceConnectionSettingsProvider implements
        ConnectionSettingsProvider<PelmedorMicroservices, PelmedorEnvironment> {

    public void init() {

    }

    @Override
    public Iterator<ConnectionSettings> get(PelmedorMicroservices pelmedorMicroservice) {
        return switch (pelmedorMicroservice) {
            case FINANCE_PAYMENTS_SERVICE, FINANCE_BILLS_SERVICE, FINANCE_ACCOUNTING_BFF_CRM_SERVICE,
                    FINANCE_ACCOUNTING_BFF_MYWATTS_SERVICE, FINANCE_ACCOUNTING_BFF_ADMIN_SERVICE ->
                    Stream.of(serviceConnectionSettings(pelmedorMicroservice)).iterator();
            // Any other microservice yields an empty iterator rather than an exception.
            default -> Collections.emptyIterator();
        };
    }

    @Override
    public PelmedorEnvironment env() {
        var env = PelmedorEnvironments.getInstance().get().env();
        // If the active environment is not a PelmedorEnvironment, including when it is null,
        // LOCAL_TESTING is used, so local hostnames and ports are chosen.
        if (env instanceof PelmedorEnvironment e) {
            return e;
        } else {
            return PelmedorEnvironment.LOCAL_TESTING;
        }
    }

    private ConnectionSettings serviceConnectionSettings(PelmedorMicroservices pelmedorMicroservice) {
        // The environment is read again on each call, so the settings follow whatever
        // PelmedorEnvironments reports at that moment.
        var env = env();
        var uri = serviceURI(pelmedorMicroservice, env);
        try {
            // The URL text and the port both come from the same URI. toURL only fails if no
            // handler exists for the scheme, and that checked failure is rethrown unchecked.
            return new BasicConnectionSettings(null, null,
                    uri.toURL().toExternalForm(),
                    uri.getPort()
            );
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    URI serviceURI(PelmedorMicroservices pelmedorMicroservice, PelmedorEnvironment env) {
        var host = serviceHostname(pelmedorMicroservice, env);
        var port = servicePort(pelmedorMicroservice, env);
        return URI.create(String.format("%s://%s:%d", port == 443 ? "https" : "http", host, port));
    }

    private String serviceHostname(PelmedorMicroservices pelmedorMicroservice,
                                   PelmedorEnvironment env) {
        var serviceName = pelmedorMicroservice.getServiceName();
        return switch (env) {
            case DEV -> serviceName + ".finance.dev.example";
            case PRODUCTION -> serviceName + ".finance.prod.example";
            case LOCAL_TESTING -> "localhost";
            case UAT, INTEGRATION -> serviceName + ".svc.cluster.local";
            case INTEGRATION_TESTING -> serviceName + ".kind.internal";
            // servicePort covers the same environments, so the two switches must be changed
            // together.
            default -> throw new UnsupportedEnvironmentException("Unsupported environment");
        };
    }

    private int servicePort(PelmedorMicroservices pelmedorMicroservice,
                            PelmedorEnvironment env) {
        return switch (env) {
            case DEV, PRODUCTION -> 443;
            case LOCAL_TESTING -> pelmedorMicroservice.getPort();
            case UAT, INTEGRATION, INTEGRATION_TESTING -> 80;
            default -> throw new UnsupportedEnvironmentException("Unsupported environment");
        };
    }

}
