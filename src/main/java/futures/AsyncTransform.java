/*
 * Turns one input object into a FutureResult holding the transformed value.
 */
package futures;

public interface AsyncTransform {
    FutureResult transform(Object obj);
}
