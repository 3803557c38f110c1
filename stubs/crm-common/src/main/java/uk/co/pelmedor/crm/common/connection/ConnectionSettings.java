// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.connection;

public interface ConnectionSettings {

    String url();

    int port();

}
