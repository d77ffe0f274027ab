// Stand-in for the payload transformer interface of the (unserved) data transport library.
package transform;

public interface PayloadTransformer {
    Object convert(Object payload);
}
