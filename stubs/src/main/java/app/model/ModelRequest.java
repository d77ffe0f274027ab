// Stand-in for a model load request of an unserved model library.
package app.model;

public final class ModelRequest {
}
