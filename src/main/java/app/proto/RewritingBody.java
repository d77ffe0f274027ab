/*
 * HTTP body holding a content type and bytes, whose subclasses turn a request into a rewritten
 * one.
 */
package app.proto;

import httpclient.HttpBody;
import httpclient.HttpRequest;

public abstract class RewritingBody extends HttpBody {
    protected RewritingBody(String contentType, byte[] content) {
        super(contentType, content);
    }

    public abstract HttpRequest rewrite(HttpRequest request);
}
