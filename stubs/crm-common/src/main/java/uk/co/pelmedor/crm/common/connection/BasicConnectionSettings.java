// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.connection;

public record BasicConnectionSettings(String username, String password, String url, int port)
        implements ConnectionSettings {
}
