package unnamed;

/** The two calls of the sign-in revocation service. */
public interface RevocationService {
    void zzp();

    void zzq();
}
