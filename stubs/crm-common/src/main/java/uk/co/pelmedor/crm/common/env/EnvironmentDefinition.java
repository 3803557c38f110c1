// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.env;

public interface EnvironmentDefinition {

    Enum<?> env();

}
