// Stand-in for the maker's crm.common library: only what this project calls.
package uk.co.pelmedor.crm.common.env;

/** The environment this process runs in, named by the system property {@code pelmedor.env}. */
public final class PelmedorEnvironments {

    private static final PelmedorEnvironments INSTANCE = new PelmedorEnvironments();

    private PelmedorEnvironments() {
    }

    public static PelmedorEnvironments getInstance() {
        return INSTANCE;
    }

    public EnvironmentDefinition get() {
        var name = System.getProperty("pelmedor.env");
        return () -> name == null ? null : PelmedorEnvironment.valueOf(name);
    }
}
