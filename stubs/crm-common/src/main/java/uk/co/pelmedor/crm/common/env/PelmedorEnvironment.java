// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.env;

public enum PelmedorEnvironment {
    DEV, PRODUCTION, LOCAL_TESTING, UAT, INTEGRATION, INTEGRATION_TESTING, STAGING
}
