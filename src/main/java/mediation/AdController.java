package mediation;

/**
 * The mediation's controller object; the service factory makes a new one for each caller.
 */
public final class AdController {
}
