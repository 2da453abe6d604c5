package encoding;

/** An enum constant that is written as a fixed integer code. */
public interface CodedEnum {
    int getCode();
}
