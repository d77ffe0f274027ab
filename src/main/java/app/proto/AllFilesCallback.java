/*
 * One step in a chain that checks a group's files one index at a time.
 */
package app.proto;

public final class AllFilesCallback implements Function2 {
    public final FileGroupManager manager;
    public final ConfigHolder group;
    public final int index;
    public final int count;

    public AllFilesCallback(FileGroupManager manager, ConfigHolder group, int index, int count) {
        this.manager = manager;
        this.group = group;
        this.index = index;
        this.count = count;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Anything other than Boolean.TRUE, null included, ends the chain with an immediate false.
        if (!Boolean.TRUE.equals(input)) {
            return Util.immediate(false);
        }
        // Index 2 of count 5 asks the manager about index 3, so each step moves forward by one.
        return manager.allFilesReady(group, index + 1, count);
    }
}
