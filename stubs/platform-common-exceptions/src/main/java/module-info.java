// Stand-in for the maker's platform.common.exceptions library: nothing of it is called here.
module platform.common.exceptions {
}
