package eb;

/** The registration state of an app installation. */
public enum c_2 {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}
