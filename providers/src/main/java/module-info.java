/**
 * Declares the finance connection providers module: it exports the provider and Jackson packages,
 * passes the money and platform modules on to its readers, and offers
 * FinanceConnectionSettingsProvider to ServiceLoader as a ConnectionSettingsProvider.
 */
module finance.connections.providers {
    requires transitive java.money;
    requires jackson.datatype.money;
    requires transitive org.javamoney.moneta;
    requires transitive platform.common.exceptions;
    requires transitive platform.common.jackson;

    requires crm.common;

    exports uk.co.pelmedor.finance.connections.providers;
    exports uk.co.pelmedor.finance.connections.providers.jackson;

    uses uk.co.pelmedor.crm.common.env.EnvironmentDefinition;
    uses uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider;
    provides uk.co.pelmedor.crm.common.connection.ConnectionSettingsProvider
            with uk.co.pelmedor.finance.connections.providers.FinanceConnectionSettingsProvider;
}
