package rewards;

/**
 * The virtual-currency manager that the gold coins purchase helper is given. No caller reads any
 * member of it, so it carries none.
 */
public class VcaManager {
}
