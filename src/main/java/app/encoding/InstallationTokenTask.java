/*
 * One class serves four callback roles, and the two fields source and state hold different types
 * depending on the constructor used. Each interface method casts them back to the types it
 * expects, so calling another role's method fails its casts with ClassCastException. execute
 * refreshes an installation auth token over REST, then() loads a model request, onFailure cleans
 * up symlinks, and call() picks the newest pack session for each requested name.
 */
package app.encoding;

import android.util.Log;

import app.loader.LoaderHost;
import app.model.ModelRequest;
import app.net.RequestHeaders;
import app.packs.PackCallable;
import app.packs.PackRegistry;
import app.packs.PackSession;
import app.proto.ConfigHolder;
import app.proto.FileGroupManager;
import app.proto.LogUtil;
import app.proto.ResultCallback;
import app.proto.SymlinkHelper;
import app.tasks.PendingTask;
import app.tasks.TaskContinuation;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class InstallationTokenTask implements CheckedTask, ResultCallback, PackCallable, TaskContinuation {

    /**
     * Set by the constructor and cast by each role's method to the type that role needs.
     */
    public final Object source;
    public Object state;
    public java.util.Map<String, String> header;

    public InstallationTokenTask(Object source, Object state) {
        this.source = source;
        this.state = state;
    }

    public InstallationTokenTask(EventTransport transport, int mode) {
        this.state = new EventPayload();
        this.source = transport;
        ProtoRegistry.ensureInitialized();
    }

    /**
     * Symlink failure role: onFailure reads the manager from state and the config from source.
     */
    public InstallationTokenTask(FileGroupManager fileGroupManager, ConfigHolder configHolder) {
        this.state = fileGroupManager;
        this.source = configHolder;
    }

    public static InstallationTokenTask create(EventTransport transport) {
        return new InstallationTokenTask(transport, 0);
    }

    /**
     * Requests a new auth token using the stored refresh token and returns true only when the
     * response parses and both token and expiresIn are read. On success source.credentials is
     * replaced; on any failure it is left as it was.
     */
    @Override
    public boolean execute() {
        InstallationsClient source = (InstallationsClient) this.source;
        RequestMetrics state = (RequestMetrics) this.state;
        RpcEvent event = RpcEvent.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN;
        String url = String.format("%s/projects/%s/installations/%s/authTokens:generate", new Object[]{source.baseUrl, (String) source.options.projectId, source.credentials.installationId.value});
        RequestHeaders.Builder headersBuilder = new RequestHeaders.Builder();
        String valueOf = String.valueOf(source.credentials.refreshToken);
        // Authorization carries the refresh token after the FIS_v2 prefix.
        headersBuilder.add("authorization", valueOf.length() != 0 ? "FIS_v2 ".concat(valueOf) : new String("FIS_v2 "));
        // The API key goes in its own header, apart from the token.
        headersBuilder.add("x-goog-api-key", (String) source.options.apiKey);
        RequestHeaders headers = new RequestHeaders(headersBuilder);
        String body = String.format("{installation:{sdkVersion:'%s'}}", new Object[]{"o:a:mlkit:1.0.0"});
        // Taken before the request, so the expiry is counted from when the call started, not from
        // when it returned.
        long currentTimeMillis = System.currentTimeMillis();
        RequestMetrics metrics = new RequestMetrics();
        // The metrics time only the post call; stop runs before any parsing.
        metrics.start();
        String response = source.post(headers, url, body, state, metrics);
        metrics.stop();
        try {
            // A missing response fails without recording an RpcError, but the finally block still
            // logs the event.
            if (response == null) {
                return false;
            }
            JsonRecord json;
            try {
                json = CommonUtils.parseJson(response).getAsRecord();
            } catch (JsonParseError e2) {
                // Capacity 44 is the length of the fixed text: 41 characters before the URL and 3
                // after it.
                StringBuilder message = new StringBuilder(url.length() + 44 + String.valueOf(response).length());
                message.append("Error parsing JSON object returned from <");
                message.append(url);
                message.append(">:\n");
                message.append(response);
                Log.e("MLKitFbInstsRestClient", message.toString(), e2);
                // Malformed JSON is recorded both in this call's metrics and in the error log held
                // by state.
                RpcError malformed = RpcError.RPC_RETURNED_MALFORMED_RESULT;
                metrics.recordError(malformed);
                state.errorLog.add(malformed);
                return false;
            }
            try {
                String token = json.get("token").asText();
                String expiresIn = json.get("expiresIn").asText();
                // The expiry comes from the start time and the expiresIn text.
                long expiry = InstallationsClient.parseExpiry(currentTimeMillis, expiresIn);
                Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                Log.d("MLKitFbInstsRestClient", expiresIn.length() != 0 ? "auth token expires in: ".concat(expiresIn) : new String("auth token expires in: "));
                // 39 fits the 19-character label plus up to 20 characters for a long.
                Log.d("MLKitFbInstsRestClient", new StringBuilder(39).append("auth token expiry: ").append(expiry).toString());
                InstallationCredentials credentials = source.credentials;
                // Keeps the installation id and refresh token, and swaps in the new object only
                // after both fields and the expiry were read.
                source.credentials = new InstallationCredentials(credentials.installationId, credentials.refreshToken, token, expiry);
            } catch (IllegalStateException | NullPointerException | ClassCastException e) {
                RpcError invalid = RpcError.RPC_RETURNED_INVALID_RESULT;
                metrics.recordError(invalid);
                state.errorLog.add(invalid);
                String parsed = json.toString();
                // 71 is the sum of the fixed text pieces: 44, 3, 10, 1 and 13 characters.
                StringBuilder message = new StringBuilder(url.length() + 71 + String.valueOf(response).length() + parsed.length());
                message.append("Error traversing JSON object returned from <");
                message.append(url);
                message.append(">:\n");
                message.append("raw json:\n");
                message.append(response);
                message.append("\n");
                message.append("parsed json:\n");
                message.append(parsed);
                Log.e("MLKitFbInstsRestClient", message.toString(), e);
                return false;
            }
            return true;
        } finally {
            // Runs after every return above, so the event is logged once per call.
            source.eventSink.logEvent(event, metrics);
        }
    }

    /**
     * Takes a Void result and does nothing further with it.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
    }

    /**
     * Loads the request held in state through the host's loader with false as the flag and returns
     * what the handle's get() yields; the preceding task is not read.
     */
    @Override
    public final Object then(PendingTask task) {
        LoaderHost host = (LoaderHost) this.source;
        ModelRequest request = (ModelRequest) this.state;
        return host.loader.load(request, false).handle.get();
    }

    /**
     * Logs the failure, then tries to remove the symlink structure; an IOException from that
     * cleanup is only logged, so this callback does not rethrow it.
     */
    @Override
    public final void onFailure(Throwable th) {
        LogUtil.error(th, "%s: Unable to create symlink structure, cleaning up symlinks...", "FileGroupManager");
        try {
            FileGroupManager fileGroupManager = (FileGroupManager) this.state;
            SymlinkHelper.cleanUp(fileGroupManager.context, fileGroupManager.storageFactory, (ConfigHolder) this.source, fileGroupManager.fileSystem);
        } catch (IOException e) {
            LogUtil.error(e, "%s: Unable to clean up symlink structure after failure", "FileGroupManager");
        }
    }

    /**
     * Returns a map from pack name to session, and names without any session are left out.
     * Example: sessions for "a" with ids 3 and 5 leave id 5; on equal ids the first one seen
     * stays, since the comparison is strict.
     */
    @Override
    public final Object call() {
        PackRegistry registry = (PackRegistry) this.source;
        List list = (List) this.state;
        Objects.requireNonNull(registry);
        HashMap hashMap = new HashMap();
        // Keeps, per requested pack name, the session with the highest id.
        for (PackSession session : (Collection<PackSession>) registry.sessions.values()) {
            String name = session.pack.name;
            // Sessions of packs not named in the list are skipped.
            if (list.contains(name)) {
                PackSession existing = (PackSession) hashMap.get(name);
                // A missing entry counts as -1, so a session whose id is -1 or lower is never
                // stored.
                if ((existing == null ? -1 : existing.sessionId) < session.sessionId) {
                    hashMap.put(name, session);
                }
            }
        }
        return hashMap;
    }
}
