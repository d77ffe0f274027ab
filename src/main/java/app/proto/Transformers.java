/*
 * Exposes the JSON event payload transformer under a shorter name.
 */
package app.proto;

import app.encoding.JsonEventTransforms;

import transform.PayloadTransformer;

public final class Transformers {
    public static final PayloadTransformer JSON = JsonEventTransforms.TRANSFORMER;

    private Transformers() {}
}
