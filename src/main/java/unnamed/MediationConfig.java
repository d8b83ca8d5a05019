package unnamed;

/** The mediation settings of an ad request. */
public final class MediationConfig {
}
