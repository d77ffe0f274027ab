/*
 * Opens something from an OpenRequest and may throw an IOException.
 */
package app.proto;

import java.io.IOException;

import shared.OpenRequest;

public interface StreamOpener {
    Object open(OpenRequest request) throws IOException;
}
