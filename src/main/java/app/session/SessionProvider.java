/*
 * A provider whose behaviour depends on which constructor built it, because the untyped context
 * and delegate fields are cast differently by each method. Built from a Map of creators,
 * createAdapter turns a type token into an object constructor. Built from two providers, get
 * combines a Context and a ContextFactory into a new ContextRegistry. Built from a session store
 * and a Bundle, zza_2 merges a session status update into the store. Built from two gs providers,
 * zzb builds a Uri for a file group config. Calling a method on an instance built for another use
 * fails in its casts.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.proto.a30;
import app.proto.ca;
import app.proto.cg;
import app.proto.gs;
import app.proto.ij;
import app.proto.j1_2;
import app.proto.jj;
import app.proto.jk;
import app.proto.k1_2;
import app.proto.kh;
import app.proto.nk;
import app.proto.o2_2;
import app.proto.p1_2;
import app.proto.q2_2;
import app.proto.rz;
import app.proto.s2_2;
import app.proto.v00;
import app.proto.x0_2;
import app.proto.yi;
import app.proto.z20;

import j4.d2_2;
import j4.q0_2;
import j4.r0_2;
import j4.s0;
import j4.t0_2;
import j4.u0_2;
import j4.v0_2;
import j4.w0;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.regex.Pattern;

import z2.j9;

public final class SessionProvider implements o5.a_2, gs,w0
{
    /**
     * Only toString reads this value, and it prints the creator map when the value is 2.
     */
    public final int kind;
    /**
     * Holds the second collaborator: the update Bundle, a provider, the yi accessor used by
     * createAdapter, or an nk.
     */
    public final Object delegate;
    /**
     * Holds the first collaborator: the session store, a provider, the creator map, or the
     * application context.
     */
    public final Object context;

    /**
     * obj becomes context and obj2 becomes delegate, so callers must pass them in that order.
     */
    public SessionProvider(Object obj, Object obj2, int i)
    {
        this.kind = i;
        this.context = obj;
        this.delegate = obj2;
    }

    public SessionProvider(Context context)
    {
        super();
        this.kind = 4;
        this.delegate = new nk();
        // The null check runs before getApplicationContext dereferences the argument, and the
        // message is passed to nk.f.
        nk.f(context != null, "Context cannot be null");
        // The application context is kept rather than the context passed in.
        this.context = context.getApplicationContext();
    }

    public SessionProvider(Map map)
    {
        // Kind 2 makes toString print the creator map held in context.
        this.kind = 2;
        this.delegate = yi.a;
        this.context = map;
    }

    // Without a registered creator or a no-arg constructor, falls back to a default collection or map implementation.
    public final kh createAdapter(ij token)
    {
        // Creators are looked up in a fixed order: the exact generic type, then the raw class,
        // then a declared no-arg constructor, then a default chosen by interface.
        Type tokenType = token.b;
        Class rawType = token.a;
        // A creator registered for the full type, such as List<String>, wins over one registered
        // for the raw List class.
        cg creator = (cg)((Map)this.context).get(tokenType);
        if(creator != null)
        {
            return new j1_2(creator, tokenType);
        }
        creator = (cg)((Map)this.context).get(rawType);
        if(creator == null)
        {
            kh collectionConstructor = null;
            kh defaultConstructor;
            try
            {
                // getDeclaredConstructor also finds non-public no-arg constructors, so an
                // inaccessible one is first passed to the delegate before it is wrapped.
                Constructor c = rawType.getDeclaredConstructor();
                if(!c.isAccessible())
                {
                    ((yi)this.delegate).a(c);
                }
                defaultConstructor = new d2.n_2(c, 4);
            }
            catch(NoSuchMethodException ignored)
            {
                // Without a no-arg constructor, the method falls through to the interface-based
                // defaults.
                defaultConstructor = null;
            }

            if(defaultConstructor != null)
            {
                return defaultConstructor;
            }

            // The checks go from the most to the least specific interface, so a TreeSet matches
            // SortedSet before Set, and any other Collection ends in the last branch.
            if(Collection.class.isAssignableFrom(rawType))
            {
                if(SortedSet.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new x0_2(4);
                }
                else if(EnumSet.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new i1.c(tokenType, 6);
                }
                else if(Set.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new s2_2();
                }
                else if(Queue.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new jj(null);
                }
                else
                {
                    collectionConstructor = new q2_2(5);
                }
            }
            else if(Map.class.isAssignableFrom(rawType))
            {
                // ConcurrentNavigableMap is tested first because it extends both ConcurrentMap and
                // SortedMap, and a later test would also match it.
                if(ConcurrentNavigableMap.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new ca(3);
                }
                else if(ConcurrentMap.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new q2_2(4);
                }
                else if(SortedMap.class.isAssignableFrom(rawType))
                {
                    collectionConstructor = new ca(2);
                }
                else
                {
                    // x0_2(3) is chosen only when the first type argument is not assignable to
                    // String. Raw map types and String-keyed maps fall through to jk.
                    if(tokenType instanceof ParameterizedType)
                    {
                        Type type = ((ParameterizedType)tokenType).getActualTypeArguments()[0];
                        Objects.requireNonNull(type);
                        Type f = p1_2.F(type);
                        Class c2 = p1_2.h(f);
                        f.hashCode();
                        if(!String.class.isAssignableFrom(c2))
                        {
                            collectionConstructor = new x0_2(3);
                        }
                    }
                    if(collectionConstructor == null)
                    {
                        collectionConstructor = new jk();
                    }
                }
            }

            // The value is non-null exactly when rawType is a Collection or a Map, because every
            // branch above assigns it.
            if(collectionConstructor != null)
            {
                return collectionConstructor;
            }
            // Any other type with no creator and no no-arg constructor gets z1.j_2, built from
            // this provider and both the raw and the generic type.
            return new z1.j_2(this, rawType, tokenType);
        }
        // A creator registered for the raw class is reused for the generic type, which is passed
        // along with it.
        return new k1_2(creator, tokenType, 2);
    }

    @Override
    public final Object get()
    {
        // Both fields must hold o5.a_2 providers, and both are called on every invocation, so each
        // call builds a new ContextRegistry.
        Context context = (Context) ((o5.a_2) this.context).get();
        ContextFactory factory = (ContextFactory) ((o5.a_2) this.delegate).get();
        return new ContextRegistry(context, factory);
    }

    @Override
    public final String toString()
    {
        // Only the Map constructor sets kind 2. Every other kind uses Object.toString.
        switch (this.kind)
        {
            case 2:
                return ((Map)this.context).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object zza_2()
    {
        // context must hold the session store and delegate the update Bundle.
        j4.x0_2 store = (j4.x0_2) this.context;
        Bundle bundle = (Bundle) this.delegate;
        Objects.requireNonNull(store);
        int sessionId = bundle.getInt("session_id");
        Boolean result;
        // A session id of 0, which is also what getInt returns for a missing key, counts as no
        // session: the method returns false and leaves the store untouched.
        if(sessionId == 0)
        {
            result = Boolean.FALSE;
        }
        else
        {
            Map sessions = store.e;
            Integer sessionKey = sessionId;
            // For a known session the update is applied to its existing state. For an unknown id a
            // new session is built from the bundle.
            boolean known = sessions.containsKey(sessionKey);
            boolean hasIntent;
            if(known)
            {
                u0_2 session = store.b(sessionId);
                // The status key is built by s0.u from "status" and the pack name of the stored
                // state.
                int status = bundle.getInt(s0.u("status", session.c.a));
                t0_2 state = session.c;
                int previousStatus = state.d;
                // When j9.z rejects the new status against the stored one, the stored status is
                // kept. A stored status of 4, 5 or 6 then triggers a different store.b call, and
                // any other stored status only gets logged.
                if(j9.z(previousStatus, status))
                {
                    j4.x0_2.g.a("Found stale update for session %s with status %d.", sessionKey, previousStatus);
                    t0_2 staleState = session.c;
                    String packName = staleState.a;
                    int staleStatus = staleState.d;
                    if(staleStatus == 4)
                    {
                        ((d2_2) store.b.zza_2()).e(sessionId, packName);
                    }
                    else if(staleStatus == 5)
                    {
                        ((d2_2) store.b.zza_2()).b(sessionId);
                    }
                    else if(staleStatus == 6)
                    {
                        ((d2_2) store.b.zza_2()).c(Arrays.asList(new String[]{packName}));
                    }
                }
                else
                {
                    // The new status is stored before either branch below runs.
                    state.d = status;
                    // A status accepted by j9.C schedules a q0_2 on the store and passes the pack
                    // name to store.c. Any other status only updates the chunk flags.
                    if(j9.C(status))
                    {
                        store.c(new q0_2(store, sessionId));
                        store.c.a(session.c.a);
                    }
                    else
                    {
                        // Each slice's chunk intent list is index-aligned with slice.d, so a
                        // non-null intent at index i that carries data sets chunk i to true. Flags
                        // are never cleared here.
                        for(v0_2 slice : (List<v0_2>) state.f)
                        {
                            String sliceId = slice.a;
                            t0_2 currentState = session.c;
                            List intents = bundle.getParcelableArrayList(s0.w("chunk_intents", currentState.a, sliceId));
                            // A slice with no intents in the bundle keeps its chunk flags
                            // unchanged.
                            if(intents != null)
                            {
                                for(int index = 0; index < intents.size(); index++)
                                {
                                    if(intents.get(index) != null)
                                    {
                                        if(((Intent)intents.get(index)).getData() != null)
                                        {
                                            ((r0_2)slice.d.get(index)).a = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // For a new session, each per-pack value is read under a key built from the pack
                // name, and each per-slice value under a key built from the pack name and the
                // slice id.
                String packName = j4.x0_2.d(bundle);
                long version = bundle.getLong(s0.u("pack_version", packName));
                // A missing version tag is stored as an empty string instead of null.
                String versionTag = bundle.getString(s0.u("pack_version_tag", packName), "");
                int status = bundle.getInt(s0.u("status", packName));
                long totalBytes = bundle.getLong(s0.u("total_bytes_to_download", packName));
                List<String> sliceIds = bundle.getStringArrayList(s0.u("slice_ids", packName));
                ArrayList slices = new ArrayList();
                // A missing slice list yields a pack with no slices.
                if(sliceIds == null)
                {
                    sliceIds = Collections.emptyList();
                }
                for(String sliceId : sliceIds)
                {
                    List<Intent> intents = bundle.getParcelableArrayList(s0.w("chunk_intents", packName, sliceId));
                    ArrayList chunks = new ArrayList();
                    // A missing intent list yields a slice with no chunks.
                    if(intents == null)
                    {
                        intents = Collections.emptyList();
                    }
                    // Each intent slot becomes one chunk, flagged by whether the intent is
                    // non-null. For example, intents [x, null, y] give the chunk flags true,
                    // false, true.
                    for(Intent intent : intents)
                    {
                        hasIntent = false;
                        if(intent != null)
                        {
                            hasIntent = true;
                        }
                        chunks.add(new r0_2(hasIntent));
                    }
                    String hash = bundle.getString(s0.w("uncompressed_hash_sha256", packName, sliceId));
                    long size = bundle.getLong(s0.w("uncompressed_size", packName, sliceId));
                    int patchFormat = bundle.getInt(s0.w("patch_format", packName, sliceId), 0);
                    v0_2 slice;
                    // A nonzero patch format wins: the compression format is then not read and is
                    // stored as 0. Without a patch, the compression format is read and the patch
                    // format is stored as 0.
                    if(patchFormat != 0)
                    {
                        slice = new v0_2(sliceId, hash, size, chunks, 0, patchFormat);
                    }
                    else
                    {
                        String compressionKey = s0.w("compression_format", packName, sliceId);
                        int compressionFormat = bundle.getInt(compressionKey, 0);
                        slice = new v0_2(sliceId, hash, size, chunks, compressionFormat, 0);
                    }
                    slices.add(slice);
                }
                t0_2 packState = new t0_2(packName, version, status, totalBytes, slices, versionTag);
                u0_2 newSession = new u0_2(sessionId, bundle.getInt("app_version_code"), packState);
                // Storing the session sends the next update with this id down the known-session
                // path.
                store.e.put(sessionId, newSession);
            }
            // Any nonzero session id returns true, whether the update was applied, found stale or
            // added as a new session.
            result = Boolean.TRUE;
        }
        return result;
    }

    @Override
    public final Object zzb()
    {
        // context must be a gs provider that is also an rz, and delegate must be a gs provider
        // whose zzb yields the o2_2 groups.
        Context context = ((rz)(gs)this.context).a();
        o2_2 groups = (o2_2) ((gs)this.delegate).zzb();
        Pattern pattern = a30.a;
        z20 builder = new z20(context);
        // a30.b is called on the config name before the same name is set on the builder.
        a30.b("mdd_pds_config");
        builder.d = "mdd_pds_config";
        // The file part comes from v00.c applied to "DestFileGroups", "pb" and the fetched groups.
        builder.c(v00.c("DestFileGroups", "pb", groups));
        Uri uri = builder.a();
        // A null Uri throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(uri, "Cannot return null from a non-@Nullable @Provides method");
        return uri;
    }
}
