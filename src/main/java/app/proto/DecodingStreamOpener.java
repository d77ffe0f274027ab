/*
 * Opens an input stream for a request and stacks wrappers over it. The backend's raw stream may
 * first be buffered, then wrapped by one monitor stream when any monitor returns a listener, then
 * wrapped by each transform in list order, each over the most recently added layer. The list of
 * layers is reversed at the end so the outermost one is returned.
 */
package app.proto;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import shared.OpenRequest;

public final class DecodingStreamOpener implements StreamOpener {
    /**
     * When true, the raw stream is wrapped in a BufferedInputStream before any monitor or
     * transform sees it.
     */
    public boolean useBuffering = false;
    
    @Override
    public final InputStream open(final OpenRequest request) throws FileNotFoundException {
        final ContentFileAccessor contentFileAccessor = (ContentFileAccessor)request.backend;
        final Uri uri = (Uri)request.uri;
        InputStream inputStream = contentFileAccessor.openInput(uri);
        if (this.useBuffering) {
            inputStream = new BufferedInputStream(inputStream);
        }
        final ArrayList<InputStream> streams = new ArrayList<InputStream>();
        streams.add(inputStream);
        // Monitors are asked with originalUri, not with the uri that was actually opened.
        if (!((List)request.monitors).isEmpty()) {
            final List monitors = (List)request.monitors;
            final Uri originalUri = (Uri)request.originalUri;
            // reads MonitorInputStream first so that class is initialised
            final int marker = MonitorInputStream.MARKER;
            final ArrayList monitorStreams = new ArrayList();
            for (final StreamMonitor monitor : (List<StreamMonitor>)monitors) {
                final StreamListener listener = monitor.monitorRead(originalUri);
                if (listener != null) {
                    monitorStreams.add(listener);
                }
            }
            final MonitorInputStream monitorStream;
            // When no monitor returned a listener, no monitor layer is added, so an unmonitored
            // read keeps one layer fewer.
            if (!monitorStreams.isEmpty()) {
                monitorStream = new MonitorInputStream(inputStream, monitorStreams);
            }
            else {
                monitorStream = null;
            }
            if (monitorStream != null) {
                streams.add(monitorStream);
            }
        }
        final Iterator<StreamTransform> iterator = ((List<StreamTransform>)request.transforms).iterator();
        while (iterator.hasNext()) {
            final StreamTransform transform = iterator.next();
            streams.add(transform.wrapForRead((InputStream)Util.getLast(streams)));
        }
        // With a raw stream, a monitor and one transform T, the list [raw, monitor, T] becomes [T,
        // monitor, raw], and T, which reads through the monitor to the raw stream, is returned.
        Collections.reverse(streams);
        return streams.get(0);
    }
}
