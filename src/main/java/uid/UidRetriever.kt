package uid

/** Gives the install's uid to those who need it. */
interface UidRetriever
