// Stand-in for an unserved HTTP library's body sink: the stream a request body is written to.
package http;

public interface Body extends sink.ByteSink {
}
