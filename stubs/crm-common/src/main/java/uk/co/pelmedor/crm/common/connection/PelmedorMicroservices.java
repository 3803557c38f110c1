// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.connection;

import java.util.Locale;

public enum PelmedorMicroservices {
    FINANCE_PAYMENTS_SERVICE(18081),
    FINANCE_BILLS_SERVICE(18082),
    FINANCE_ACCOUNTING_BFF_CRM_SERVICE(18083),
    FINANCE_ACCOUNTING_BFF_MYWATTS_SERVICE(18084),
    FINANCE_ACCOUNTING_BFF_ADMIN_SERVICE(18085),
    CRM_CUSTOMERS_SERVICE(18086);

    private final int port;

    PelmedorMicroservices(int port) {
        this.port = port;
    }

    public String getServiceName() {
        return name().toLowerCase(Locale.ROOT).replace('_', '-');
    }

    public int getPort() {
        return port;
    }
}
