package holders;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The factory of Glide's key-digest pool (FactoryPools.Factory, as in Glide's SafeKeyGenerator):
 * each pooled item holds one SHA-256 MessageDigest. app.extractor.MultiHostScraper(int) builds its
 * pool with it.
 */
public class ListenerHolder implements FactoryPools.Factory<ListenerHolder.DigestHolder> {
    public final Object owner;
    public final int kind;

    public ListenerHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public DigestHolder create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /** One pooled SHA-256 digest. */
    public static final class DigestHolder implements FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        private final StateVerifier verifier = StateVerifier.newInstance();

        public DigestHolder(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }
}
