// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.connection;

import java.util.Iterator;

public interface ConnectionSettingsProvider<M, E> {

    Iterator<ConnectionSettings> get(M microservice);

    E env();

}
