// Stand-in for the maker's platform.common.jackson library: only what this project calls.
module platform.common.jackson {
    requires transitive com.fasterxml.jackson.databind;
    requires com.fasterxml.jackson.datatype.jsr310;

    exports uk.co.pelmedor.platform.common.jackson;
}
