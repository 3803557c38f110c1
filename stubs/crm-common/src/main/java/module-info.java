// Stand-in for the maker's crm.common library: only what this project calls.
module crm.common {
    exports uk.co.pelmedor.crm.common.connection;
    exports uk.co.pelmedor.crm.common.env;
}
