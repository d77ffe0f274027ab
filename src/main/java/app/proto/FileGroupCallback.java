/*
 * Asynchronous callback for file group steps, picked by caseIndex and bound to a FileGroupManager,
 * a ConfigHolder and a target object. Case 0 runs the optional group handler, case 1 stores a
 * flagged copy of a context message and pairs the stored result with a timestamp, and any other
 * index logs and records a failed file state change. Each branch returns a ListenableFuture, so it
 * can be chained after an earlier future.
 */
package app.proto;

import java.util.Objects;

public final class FileGroupCallback implements Function2 {
    public final FileGroupManager owner;
    /**
     * A Context2 for cases 0 and 1, a Profile for the others; each branch casts it to the type it
     * needs.
     */
    public final Object target;
    public final ConfigHolder  group;
    public final int caseIndex;

    public FileGroupCallback(FileGroupManager owner,ConfigHolder group , Context2 g) {
        caseIndex =0;
        this.owner = owner;
        this.target = g;
        this.group = group;
    }

    /**
     * The target is typed loosely here, but case 1 casts it to Context2, so another message type
     * fails with ClassCastException.
     */
    public FileGroupCallback(FileGroupManager owner,GeneratedMessageLite context2, ConfigHolder configHolder ,int caseIndex) {
       this.caseIndex= caseIndex;
        this.owner = owner;
        target = context2;
        group = configHolder;
    }
        @Override
        public final ListenableFuture apply(Object input) {
            switch (caseIndex ) {
                case 0 : {
                    FileGroupManager fileGroupManager = owner;
                    ConfigHolder configHolder = group;
                    Context2 g = (Context2) target;
                    Void unused = (Void) input;
                    ListenableFuture result;
                    // The handler runs only when a provider is present and the holder's mode is
                    // not 1; otherwise the step succeeds at once with TRUE.
                    if (fileGroupManager.handlerProvider.isPresent() && configHolder.getMode() != 1) {
                        // The handler is fetched from the lazy provider only when needed, on each
                        // call.
                        GroupHandler handler = (GroupHandler) ((LazyProvider) fileGroupManager.handlerProvider.get()).get();
                        Objects.requireNonNull(g);
                        result = handler.handle();
                    } else {
                        result = Util.immediateFuture(Boolean.TRUE);
                    }
                    return result;
                }
                case 1 : {
                    FileGroupManager fileGroupManagerB = owner;
                    GeneratedMessageLite message = (Context2) target;
                    ConfigHolder configHolder = group;
                    Instant instant = (Instant) input;
                    Objects.requireNonNull(fileGroupManagerB);
                    // The stored message is left unchanged; the flag is set on a copy made through
                    // its builder.
                    Context2Builder builder = (Context2Builder) message.toBuilder();
                    builder.setFlag(true);
                    Context2 d = (Context2) builder.build();
                    // The store's result is mapped on the manager's executor into a StatusPair of
                    // that result and the input instant, through MessageMapper case 1.
                    return Util.transform(fileGroupManagerB.groupStore.putGroup(d, configHolder),
                            ThreadTrackingWrappers.wrapForTracing(new MessageMapper(instant, 1)), fileGroupManagerB.executor);
                }
                default: {
                    FileGroupManager fileGroupManager = owner;
                    Profile profile = (Profile) target;
                    ConfigHolder configHolder = group;
                    Boolean succeeded = (Boolean) input;
                    Objects.requireNonNull(fileGroupManager);
                    // Unboxing means a null input throws NullPointerException here.
                    if (!succeeded) {
                        LogUtil.log("%s: Failed to set new state for file %s, filegroup %s", "FileGroupManager", profile.getName(), configHolder.getGroupName());
                        // Records a file event with code 14 for this holder and profile.
                        FileGroupManager.logFileEvent(fileGroupManager.store, configHolder, profile, 14);
                    }
                    // Both outcomes finish with a completed null future, so a failed state change
                    // does not fail the chain.
                    return ImmediateFuture.NULL;
                }
            }
        }
    }
