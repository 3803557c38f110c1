/**
 * Declares what the example module reads, and that it loads connection settings providers through
 * ServiceLoader.
 */
module finance.connections.example {
    requires finance.connections.providers;
    requires crm.common;
    requires accounting.bff.crm;
    requires accounting.bff.crm.api;
    requires jersey.proxy.client;
    requires jakarta.ws.rs;
    requires com.fasterxml.jackson.jakarta.rs.json;

    uses uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider;
}
