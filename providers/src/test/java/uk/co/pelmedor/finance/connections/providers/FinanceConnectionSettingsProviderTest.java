/*
 * Checks the finance connection settings provider, both as found through ServiceLoader and when
 * called directly. With no environment system property set, it points the accounting BFF at
 * localhost on the service's own port. Setting the property to DEV switches it to that
 * environment's host on port 443. Each other environment maps to its own scheme, host suffix and
 * port, and the provider gives no settings for the CRM customers service.
 */
package uk.co.pelmedor.finance.connections.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URI;
import java.util.ServiceLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider;
import uk.co.pelmedor.crm.common.connection.PelmedorMicroservices;
import uk.co.pelmedor.crm.common.env.PelmedorEnvironment;

class FinanceConnectionSettingsProviderTest {

    private static final PelmedorMicroservices BFF = PelmedorMicroservices.FINANCE_ACCOUNTING_BFF_CRM_SERVICE;

    @SuppressWarnings("unchecked")
    private static ConnectionSettingsProvider<PelmedorMicroservices, PelmedorEnvironment> loaded() {
        // orElseThrow fails the test with NoSuchElementException when no provider is registered.
        return ServiceLoader.load(ConnectionSettingsProvider.class).findFirst().orElseThrow();
    }

    @AfterEach
    void clearEnvironment() {
        // Clearing the property after each test keeps the DEV setting from leaking into tests that
        // expect the localhost default.
        System.clearProperty("pelmedor.env");
    }

    @Test
    void hostLoadsProviderAndFindsTheBffLocallyByDefault() {
        var settings = loaded().get(BFF).next();
        assertEquals("http://localhost:" + BFF.getPort(), settings.url());
        assertEquals(BFF.getPort(), settings.port());
        assertFalse(loaded().get(PelmedorMicroservices.CRM_CUSTOMERS_SERVICE).hasNext());
    }

    @Test
    void environmentPropertyChoosesTheHost() {
        System.setProperty("pelmedor.env", "DEV");
        var settings = loaded().get(BFF).next();
        assertEquals("https://" + BFF.getServiceName() + ".finance.dev.example:443", settings.url());
        assertEquals(443, settings.port());
    }

    @Test
    void serviceUriPerEnvironment() {
        var provider = new FinanceConnectionSettingsProvider();
        var name = BFF.getServiceName();
        assertEquals(URI.create("https://" + name + ".finance.prod.example:443"),
                provider.serviceURI(BFF, PelmedorEnvironment.PRODUCTION));
        assertEquals(URI.create("http://" + name + ".svc.cluster.local:80"),
                provider.serviceURI(BFF, PelmedorEnvironment.UAT));
        assertEquals(URI.create("http://" + name + ".svc.cluster.local:80"),
                provider.serviceURI(BFF, PelmedorEnvironment.INTEGRATION));
        assertEquals(URI.create("http://" + name + ".kind.internal:80"),
                provider.serviceURI(BFF, PelmedorEnvironment.INTEGRATION_TESTING));
        // STAGING has no mapping, so asking for it throws UnsupportedEnvironmentException instead
        // of returning a URI.
        assertThrows(UnsupportedEnvironmentException.class,
                () -> provider.serviceURI(BFF, PelmedorEnvironment.STAGING));
    }
}
