/*
 * Empty abstract base for CharSequence; subclasses must implement length, charAt and subSequence.
 */
package app.reflect;

public abstract class AbstractCharSequence implements CharSequence {

}
