/*
 * Converts data D to form P with encode, and back with decode.
 */
package util.codec;

public interface BidirectionalConverter<P, D> {
    P encode(D data);

    D decode(P value);
}
