// Stand-in for a stateless encoder class of an unserved library; only its no-argument constructor is called.
package codec;

public class ValueEncoder {
}
